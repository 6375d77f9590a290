/*
 * Signs the user out when the stored user has not accepted the terms: it clears the access token
 * and the stored user, then calls the helper's logout. With no stored user, or with terms
 * accepted, nothing changes.
 */
package app.terms;

import android.content.Context;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.network.callback.BaseView;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.android.dao.model.UserModel;

public class TermsPresenter extends BasePresenter<BaseView> {


    public TermsPresenter(Context context) {
        super(context);
    }


    public void checkTermsAccepted() {
        UserModel user = UserDAO.loadUser(getContext());
        if (user != null && !user.isAcceptedTerms()) {
            SessionDAO.clearAccessToken(getContext());
            UserDAO.clearUser(getContext());
            FacebookHelper.logout();
        }

    }

}
