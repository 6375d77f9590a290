/*
 * Completes a login of type LoginType.FACEBOOK through a SessionDAO. On success it saves the
 * access token and client using the DAO's context, posts a LoginEvent with the session and turns
 * on the "qrcode" shortcut. On error it only posts the LoginEvent with the error.
 */
package app.dao;

import android.content.Context;

import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.AppUtils;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.LoginEvent;
import pt.mcdonalds.android.dao.model.LoginType;
import pt.mcdonalds.android.dao.model.SessionModel;

public class FacebookLoginCallback extends BaseResponseApiCallback<SessionModel> {
    public final SessionDAO dao;

    public FacebookLoginCallback(SessionDAO sessionDAO) {
        this.dao = sessionDAO;
    }

    @Override
    public void onSuccess(SessionModel sessionModel) {
        // The context can be null if contextRef has been cleared; storeUser then writes nothing.
        Context context = this.dao.contextRef.get();
        SessionDAO.saveAccessToken(context, sessionModel.getAccessToken());
        UserDAO.storeUser(context, sessionModel.getClient());
        EventBus.getDefault().post(new LoginEvent(LoginType.FACEBOOK, sessionModel));
        AppUtils.setQrShortcutEnabled(this.dao.contextRef.get(), "qrcode", true);
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        EventBus.getDefault().post(new LoginEvent(LoginType.FACEBOOK, mcDonaldsResponseError));
    }
}
