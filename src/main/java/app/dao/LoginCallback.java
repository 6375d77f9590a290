/*
 * Handles the custom-login response: on success it may persist the session. In both outcomes it
 * posts a LoginEvent of type CUSTOM carrying the session or the error.
 */
package app.dao;

import android.content.Context;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.LoginEvent;
import pt.mcdonalds.android.dao.model.LoginType;
import pt.mcdonalds.android.dao.model.SessionModel;

import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.AppUtils;

public class LoginCallback extends BaseResponseApiCallback<SessionModel> {

    public final SessionDAO dao;

    public LoginCallback(SessionDAO dao) {
        super();

        this.dao = dao;
    }

    @Override
    public void onSuccess(SessionModel session) {

        // Token, user and QR shortcut are stored only when a client is present and no password
        // change is forced. Example: if mustForcePasswordChange is true, nothing is saved, yet the
        // event below still carries the session.
        if (session.getClient() != null && !session.getClient().mustForcePasswordChange()) {
            Context context = dao.contextRef.get();
            SessionDAO.saveAccessToken(context, session.getAccessToken());
            UserDAO.storeUser(context, session.getClient());
            AppUtils.setQrShortcutEnabled(context, "qrcode", true);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(LoginType.CUSTOM, session));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(LoginType.CUSTOM, error));
    }
}
