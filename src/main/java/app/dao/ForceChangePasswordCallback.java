/*
 * Finishes a forced password change for a UserDAO. Both paths remove the Call from the DAO's
 * tracked list. On success it also saves the new access token and client before posting a
 * ForceChangePasswordEvent with the session; on error the event carries the error.
 */
package app.dao;

import android.content.Context;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ForceChangePasswordEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class ForceChangePasswordCallback extends BaseResponseApiCallback<SessionModel> {
    public final UserDAO dao;
    public final Call call;

    public ForceChangePasswordCallback(UserDAO userDAO, Call call) {
        this.dao = userDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(SessionModel sessionModel) {
        this.dao.calls.remove(this.call);
        Context context = this.dao.contextRef.get();
        // The store steps run before posting, so they have returned by the time subscribers are
        // called.
        SessionDAO.saveAccessToken(context, sessionModel.getAccessToken());
        UserDAO.storeUser(context, sessionModel.getClient());
        EventBus.getDefault().post(new ForceChangePasswordEvent(sessionModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        EventBus.getDefault().post(new ForceChangePasswordEvent(mcDonaldsResponseError));
    }
}
