/*
 * Handles the result of a password change made through a UserDAO. Both paths remove the Call from
 * the DAO's tracked calls. On success it also stores the returned client, then posts a
 * ChangePasswordEvent with the session; on error the event carries the error instead.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ChangePasswordEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class ChangePasswordCallback extends BaseResponseApiCallback<SessionModel> {
    public final UserDAO dao;
    public final Call call;

    public ChangePasswordCallback(UserDAO userDAO, Call call) {
        this.dao = userDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(SessionModel sessionModel) {
        this.dao.calls.remove(this.call);
        // storeUser skips the write when contextRef.get() returns null, and the event is still
        // posted.
        UserDAO.storeUser(this.dao.contextRef.get(), sessionModel.getClient());
        EventBus.getDefault().post(new ChangePasswordEvent(sessionModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        EventBus.getDefault().post(new ChangePasswordEvent(mcDonaldsResponseError));
    }
}
