/*
 * Callback for a request whose reply is a SessionModel: both outcomes first drop the tracked call
 * from the DAO's calls list, then post exactly one CodeSentEvent, carrying the access token on
 * success or an error otherwise.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class CodeSentAccessCallback extends BaseResponseApiCallback {
    public final UserDAO dao;
    public final Call call;

    public CodeSentAccessCallback(UserDAO dao, Call call) {
        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(Object response) {
        final SessionModel response2 = (SessionModel) response;

        dao.calls.remove(call);

        // A null body counts as a failure and is reported with an EMPTY error type rather than a
        // token.
        if (response2 != null) {
            EventBus.getDefault().post(new CodeSentEvent(response2.getAccessToken()));
        } else {
            EventBus.getDefault().post(new CodeSentEvent(new McDonaldsResponseError(ErrorType.EMPTY)));
        }
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);

        EventBus.getDefault().post(new CodeSentEvent(error));
    }
}
