/*
 * Completes a registration through a SessionDAO. On success it saves the access token and client
 * with the DAO's context, posts a RegisterEvent with just the client and enables the "qrcode"
 * shortcut. On error it only posts the RegisterEvent with the error.
 */
package app.dao;

import android.content.Context;

import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.AppUtils;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.RegisterEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

public class RegisterCallback extends BaseResponseApiCallback<SessionModel> {
    public final SessionDAO dao;

    public RegisterCallback(SessionDAO sessionDAO) {
        this.dao = sessionDAO;
    }

    @Override
    public void onSuccess(SessionModel sessionModel) {
        Context context = this.dao.contextRef.get();
        SessionDAO.saveAccessToken(context, sessionModel.getAccessToken());
        UserDAO.storeUser(context, sessionModel.getClient());
        EventBus.getDefault().post(new RegisterEvent(sessionModel.getClient()));
        // Runs only on success, after subscribers have been told; a failure leaves the shortcut as
        // it was.
        AppUtils.setQrShortcutEnabled(context, "qrcode", true);
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        EventBus.getDefault().post(new RegisterEvent(mcDonaldsResponseError));
    }
}
