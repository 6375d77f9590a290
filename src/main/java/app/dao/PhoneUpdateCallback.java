/*
 * Completes a phone number update: both outcomes remove the call from UserDAO's calls and post a
 * PhoneUpdateEvent; on success the returned client is stored and the event carries the session, on
 * failure the error.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.PhoneUpdateEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class PhoneUpdateCallback extends BaseResponseApiCallback {
    public final UserDAO dao;
    public final Call call;
    public final String phone;

    public PhoneUpdateCallback(UserDAO dao, Call call, String phone) {
        this.dao = dao;
        this.call = call;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object response) {
        final SessionModel sessionModel = (SessionModel) response;

        dao.calls.remove(call);

        UserDAO.storeUser(dao.contextRef.get(), sessionModel.getClient());

        // The phone the caller submitted is set on the returned client, when there is one, so the
        // posted session shows the new number.
        if (sessionModel.getClient() != null) {
            sessionModel.getClient().setPhone(phone);
        }

        EventBus.getDefault().post(new PhoneUpdateEvent(sessionModel));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);

        EventBus.getDefault().post(new PhoneUpdateEvent(error));
    }
}
