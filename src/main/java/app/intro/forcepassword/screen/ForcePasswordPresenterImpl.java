/*
 * Presenter behind the forced password change fragment. changePassword puts the send button into
 * its loading state and queues a Retrofit call handled by ForceChangePasswordCallback. onEvent
 * later gets a ForceChangePasswordEvent on the main thread and, on success or failure, reopens the
 * fragment's canSubmit gate and hides the loading state. The presenter reaches the screen by
 * casting its view to ForcePasswordFragment, so it works only with that fragment attached.
 */
package app.intro.forcepassword.screen;

import android.content.Context;

import java.util.Map;

import app.dao.ForceChangePasswordCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.FacebookHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ForceChangePasswordEvent;
import pt.mcdonalds.android.dao.event.ForcePasswordChangeLogoutEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class ForcePasswordPresenterImpl extends BasePresenter<ForcePasswordView> {

    public final SessionDAO accountService;
    public final UserDAO passwordService;

    public ForcePasswordPresenterImpl(Context context) {
        super(context);
        passwordService = new UserDAO(context);
        accountService = new SessionDAO(context);
    }

    public void changePassword(String token, String password) {
        // Any attached view that is not a ForcePasswordFragment makes this cast throw
        // ClassCastException.
        ForcePasswordFragment fragment = (ForcePasswordFragment) view;
        fragment.binding.singleInputLayout.sendButton.showLoading();
        UserDAO service = passwordService;
        Call<BaseResponse<SessionModel>> call = service.getApi().forcePasswordChange(token, password);
        // enqueue runs the request asynchronously; the outcome arrives later through the callback,
        // not as a return value.
        call.enqueue(new ForceChangePasswordCallback(service, call));
        // The call is added to the DAO's calls after it has been queued.
        service.calls.add(call);
    }

    public void logout(String token) {
        // The token comes from the fragment's session rather than from storage.
        accountService.logout(token);

        final Context context = getContext();
        SessionDAO.clearAccessToken(context);
        UserDAO.clearUser(context);
        FacebookHelper.logout();

        EventBus.getDefault().post(new ForcePasswordChangeLogoutEvent());
    }

    // Observer Interface

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ForceChangePasswordEvent event) {
        // Custom errors show the server message and any per-field errors, and other failures go to
        // the base handleError. Resetting the gate and hiding the loading state below run for
        // every result, so a failed change can be sent again.
        if (!event.isSuccess()) {
            if (event.isCustomError()) {
                String customError = event.getErrorMessage();
                ((ForcePasswordFragment) view).showCustomError(customError);

                // The field errors come from the same error body, and a null or empty map skips
                // showFieldErrors.
                Map<String, String> fieldError = event.getError().getErrorBody().getErrorsBySubField();
                if (fieldError != null && !fieldError.isEmpty()) {
                    ((ForcePasswordFragment) view).showFieldErrors(fieldError);
                }
            } else {
                handleError(event.getError());
            }
        }
        ((ForcePasswordFragment) view).canSubmit.set(true);
        ((ForcePasswordFragment) view).binding.singleInputLayout.sendButton.hideLoading();
    }
}
