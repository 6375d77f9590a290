package app.vouchers.ui;

import android.content.Context;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.UserModel;

/**
 * Presenter base for the vouchers and points screens: they need a signed-in user, and the
 * exclusive vouchers also an account that no longer awaits its guardian's confirmation.
 */
public class UserVouchersAccess<T extends BaseView> extends BasePresenter<T> implements VouchersAccessible<T> {

    public UserVouchersAccess(Context context) {
        super(context);
    }

    @Override
    public boolean hasAccess() {
        return SessionDAO.hasAccessToken(getContext());
    }

    @Override
    public boolean isEligible() {
        UserModel user = UserDAO.loadUser(getContext());
        return hasAccess() && user != null && !user.awaitsGuardianConfirmation();
    }
}
