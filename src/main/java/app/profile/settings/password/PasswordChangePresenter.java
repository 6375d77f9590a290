/*
 * Submits a password change, made of the old password, the new password and the stored session
 * token, and reports the outcome to the view. changePassword shows progress and enqueues a
 * Retrofit call, and its callback posts a ChangePasswordEvent handled on the main thread. onEvent
 * shows success with the returned session, a general error with optional field errors, or hands
 * off to the base error handler, and hides progress in every case.
 */
package app.profile.settings.password;

import android.content.Context;

import java.util.Map;

import app.network.callback.BasePresenter;
import app.dao.ChangePasswordCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ChangePasswordEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class PasswordChangePresenter extends BasePresenter<PasswordChangeView> {
    /**
     * Created per presenter and set to null on destroy, so changePassword must be called before
     * destroy.
     */
    public UserDAO apiSession;

    public PasswordChangePresenter(final Context context) {
        super(context);
        this.apiSession = new UserDAO(context);
    }

    public void changePassword(final String passwordOld, final String passwordNew) {
        view.showProgress();
        final UserDAO session = this.apiSession;
        final String accessToken = SessionDAO.getAccessToken(getContext());
        final Call<BaseResponse<SessionModel>> call = session.getApi().passwordChange(accessToken, passwordOld, passwordNew);
        call.enqueue(new ChangePasswordCallback(session, call));
        session.calls.add(call);
    }

    @Override
    public void destroy() {
        super.destroy();

        this.apiSession = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePasswordEvent event) {
        if (event.isSuccess()) {
            view.showPasswordChanged(event.getRegisterModel());
        } else if (event.isCustomError()) {
            view.showErrorMessage(event.getErrorMessage());

            // Field errors are keyed by sub-field and shown only when the map is present and
            // non-empty.
            final Map<String, String> map = event.getError().getErrorModel().getErrorsBySubField();
            if (map != null && !map.isEmpty()) {
                view.showFieldErrors(map);
            }
        } else {
            handleError(event.getError());
        }
        view.hideProgress();
    }

}
