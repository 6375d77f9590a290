/*
 * Turns the result of a code request into a single CodeSentEvent: the call is removed from
 * UserDAO's calls before posting, and the event holds either the session's access token or an
 * error.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class CodeSentCallback2 extends BaseResponseApiCallback {
    public final UserDAO dao;
    public final Call call;

    public CodeSentCallback2(UserDAO dao, Call call) {
        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(Object response) {
        final SessionModel response2 = (SessionModel) response;

        dao.calls.remove(call);

        // Without this check a successful but empty reply would throw on getAccessToken; it is
        // posted as an EMPTY error instead.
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
