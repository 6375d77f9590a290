/*
 * Sends a guardian email update for the current session and reports the result to the guardian
 * view. updateGuardian shows progress and enqueues the request, and its callback later posts a
 * GuardianUpdateEvent. onEvent turns that event into a success, error or field-error display, then
 * hides progress on every path.
 */
package app.profile.settings.guardian;

import android.content.Context;

import java.util.Map;

import app.network.callback.BasePresenter;
import app.dao.GuardianUpdateCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.GuardianUpdateEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

public class GuardianPresenter extends BasePresenter<GuardianView> {
    public UserDAO apiSession;

    public GuardianPresenter(final Context context) {
        super(context);
        this.apiSession = new UserDAO(context);
    }

    /**
     * Progress is shown before enqueueing and hidden only in onEvent, so each request depends on
     * its event arriving to clear it.
     */
    public void updateGuardian(final String guardianEmail) {
        view.showProgress();
        final UserDAO session = this.apiSession;
        final String accessToken = SessionDAO.getAccessToken(getContext());
        final Call<BaseResponse<SessionModel>> call = session.getApi().updateGuardian(accessToken, guardianEmail);
        call.enqueue(new GuardianUpdateCallback(session, call));
        session.calls.add(call);
    }

    @Override
    public void destroy() {
        super.destroy();

        this.apiSession = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuardianUpdateEvent event) {
        if (event.isSuccess()) {
            view.showGuardianUpdated(event.getUser());
        } else if (event.isCustomError()) {
            view.showGuardianError(event.getErrorMessage());

            // A custom error may also carry per-field messages. These are shown only when the map
            // is non-null and non-empty, in addition to the general message.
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
