/*
 * Presenter for register verification. It listens on the main thread for the event bus results of
 * sending a telephone and of sending a code. The view is called with the returned telephone and id
 * only when the request succeeded and the response has content. Failures and empty responses reach
 * no view method. Its other methods reset storage or clear the stored user using the base class
 * context.
 */
package app.ui.intro.register;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import app.network.callback.BasePresenter;
import app.dao.UserDAO;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.event.TelephoneSentEvent;

public class RegisterVerificationPresenter extends BasePresenter<RegisterVerificationView> {

    public RegisterVerificationPresenter(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TelephoneSentEvent event) {
        if(event.isSuccess()) {
            if(!event.isContentEmpty()) {
                view.showTelephoneCodeSent(event.getTelephone(), event.getId());
            }
        }
    }

    /**
     * Leaving the registration clears the stored user and access token.
     */
    public void logout() {
        initStorage(getContext());
    }

    public void persistCurrentUser() {
        // Clears the stored user through UserDAO and does nothing when the context is null.
        if (getContext() != null) {
            UserDAO.clearUser(getContext());
        }


    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeSentEvent event) {
        if(event.isSuccess()) {
            if(!event.isContentEmpty()) {
                view.showCodeSent(event.getId());
            }
        }
    }

}
