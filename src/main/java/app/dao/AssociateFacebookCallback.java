/*
 * Handles the reply to a request that links a social account: on success it stores the session's
 * client through UserDAO.storeUser with the DAO's context and posts an AssociateFacebookEvent
 * holding the whole session; on failure it posts the same event type carrying the error.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.AssociateFacebookEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

public class AssociateFacebookCallback extends BaseResponseApiCallback {
    public final UserDAO dao;

    public AssociateFacebookCallback(UserDAO dao) {
        this.dao = dao;
    }

    @Override
    public void onSuccess(Object resp) {
        final SessionModel response2 = (SessionModel) resp;

        UserDAO.storeUser(dao.contextRef.get(), response2.getClient());

        EventBus.getDefault().post(new AssociateFacebookEvent(response2));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        EventBus.getDefault().post(new AssociateFacebookEvent(error));
    }
}
