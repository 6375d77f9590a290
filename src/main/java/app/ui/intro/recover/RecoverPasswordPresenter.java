/*
 * Presenter for password recovery. recoverPassword shows the loading state and enqueues the
 * recover request with a PasswordRecoverCallback. The outcome comes back as a
 * PasswordRecoverEvent, delivered on the main thread to the event bus subscriber. That subscriber
 * reports success, shows a custom error (with per-field errors when there are any), or passes
 * other failures to the base handleError.
 */
package app.ui.intro.recover;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import app.network.callback.BasePresenter;
import app.dao.PasswordRecoverCallback;
import app.dao.SessionDAO;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.PasswordRecoverEvent;
import pt.mcdonalds.android.dao.model.ErrorModel;

public class RecoverPasswordPresenter extends BasePresenter<RecoverPasswordView> {
    public final SessionDAO accountApi;

    public RecoverPasswordPresenter(Context context) {
        super(context);
        this.accountApi = new SessionDAO(context);
    }

    public void recoverPassword(String user) {
        view.showLoading();
        accountApi.getService().passwordRecover(user).enqueue(new PasswordRecoverCallback(accountApi));
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordRecoverEvent event) {
        if(event.isSuccess()) {
            view.onRecoverSuccess();
        } else if(event.isCustomError()) {
            final String error = event.getErrorMessage();
            view.showErrorMessage(error);

            // Per-field errors come from the error model's sub-field map and are shown after the
            // general message, only when that map holds entries.
            final ErrorModel errorModel = event.getError().getErrorModel();
            final Map<String, String> fieldErrors = errorModel.getErrorsBySubField();
            if(fieldErrors != null && !fieldErrors.isEmpty()) {
                view.showFieldErrors(fieldErrors);
            }
        } else {
            handleError(event.getError());
        }
        // This runs after all three branches, so the loading state set by recoverPassword is
        // cleared whatever the outcome.
        view.hideLoading();
    }

}
