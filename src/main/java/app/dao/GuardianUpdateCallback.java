/*
 * Completes a guardian update request: on success it removes the call from the DAO's list, saves
 * the returned client with UserDAO.storeUser using the DAO's context and posts a
 * GuardianUpdateEvent with the session; on error it removes the call and posts the event with the
 * error.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.GuardianUpdateEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class GuardianUpdateCallback extends BaseResponseApiCallback {
    public final UserDAO dao;
    public final Call call;

    public GuardianUpdateCallback(UserDAO dao, Call call) {
        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(Object response) {
        final SessionModel sessionModel = (SessionModel) response;

        dao.calls.remove(call);

        UserDAO.storeUser(dao.contextRef.get(), sessionModel.getClient());

        EventBus.getDefault().post(new GuardianUpdateEvent(sessionModel));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);

        EventBus.getDefault().post(new GuardianUpdateEvent(error));
    }
}
