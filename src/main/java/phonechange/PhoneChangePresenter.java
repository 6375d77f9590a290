/*
 * Sends a phone-change request for the fragment and turns the resulting bus event into view
 * updates. updatePhone shows the loading state, builds a Retrofit call from the stored access
 * token, the password and the phone, and enqueues it with a PhoneUpdateCallback. The outcome
 * arrives as a PhoneUpdateEvent on the main thread in onEvent, which shows errors and on every
 * path ends by hiding loading.
 */
package phonechange;

import android.content.Context;

import app.dao.PhoneUpdateCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.PhoneUpdateEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class PhoneChangePresenter extends BasePresenter<PhoneChangeView> {

    /**
     * The DAO whose service builds the request and whose calls list receives each enqueued call.
     */
    public final UserDAO sessionRepository;

    public PhoneChangePresenter(Context context) {
        super(context);
        sessionRepository = new UserDAO(context);
    }

    /**
     * The view must be a PhoneChangeFragment: this method and onEvent cast it, so any other
     * PhoneChangeView implementation fails with ClassCastException.
     */
    public void updatePhone(String password, String phone) {

        ((PhoneChangeFragment) view).showSendLoading();

        // Steps in order: loading is shown first, then the call is built and enqueued with a
        // callback that gets the DAO, the call and the new phone, and the call is then recorded in
        // the DAO's list.
        String accessToken = SessionDAO.getAccessToken(getContext());
        UserDAO userDAO = this.sessionRepository;
        Call<BaseResponse<SessionModel>> call = userDAO.getService().updatePhone(accessToken, password, phone);
        call.enqueue(new PhoneUpdateCallback(userDAO, call, phone));
        userDAO.calls.add(call);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneUpdateEvent event) {
        // A success skips both error branches. Every path ends by hiding loading, which also
        // reopens the fragment's send gate.
        if (!event.isSuccess()) {
            if (event.isCustomError()) {

                ((PhoneChangeFragment) view).showErrorMessage(event.getErrorMessage());
                // A custom error is expected to carry an error body; its per-field map is shown
                // only when it is non-null and non-empty.
                Map<String, String> subFielErrors = event.getError().getErrorBody().getErrorsBySubField();
                if (subFielErrors != null && !subFielErrors.isEmpty()) {
                    ((PhoneChangeFragment) view).showFieldErrors(subFielErrors);
                }

            } else {
                handleError(event.getError());
            }

        }
        ((PhoneChangeFragment) view).hideLoading();

    }
}
