/*
 * Sends the phone registration request and turns the result into calls on the view. registerMobile
 * shows the send loading state and enqueues the API call with a TelephoneSentCallback. The result
 * comes back as a TelephoneSentEvent, delivered on the main thread through the event bus
 * subscription. Warning dialog button events are also received here and handed to the fragment,
 * which is why the view is cast to RegisterMobileFragment.
 */
package app.intro.register.mobile;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import app.network.callback.BasePresenter;
import app.dao.SessionDAO;
import app.dao.TelephoneSentCallback;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.event.TelephoneSentEvent;

public class RegisterMobilePresenterImpl extends BasePresenter<RegisterMobileView>
        implements RegisterMobilePresenter {

    public SessionDAO repository;

    public RegisterMobilePresenterImpl(Context context) {
        super(context);
        repository = new SessionDAO(context);
    }

    public void registerMobile(String telephone, String token) {
        view.showSendLoading();
        final SessionDAO repository = this.repository;
        repository.getApiService().registerMobile(telephone, token)
                .enqueue(new TelephoneSentCallback(repository, telephone));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(TelephoneSentEvent success) {
        // On success nothing happens beyond hideLoading. A custom error shows its message and any
        // per-field errors, and every other failure goes to handleError.
        if (!success.isSuccess()) {
            if (success.isCustomError()) {
                final String message = success.getErrorMessage();
                ((RegisterMobileFragment) this.view).showServerError(message);

                final Map<String, String> errorsBySubField = success.getError().getErrorBody().getErrorsBySubField();
                if (errorsBySubField != null && !errorsBySubField.isEmpty()) {
                    this.view.showFieldErrors(errorsBySubField);
                }
            } else {
                handleError(success.getError());
            }
        }
        // Runs on every outcome, which also opens the fragment's send gate again.
        this.view.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(SharedWarningDialogButtonPressedEvent success) {

        ((RegisterMobileFragment)this.view)
                .onWarningButtonPressed(success.getButton(), success.getTag(), success.getSender());
    }
}
