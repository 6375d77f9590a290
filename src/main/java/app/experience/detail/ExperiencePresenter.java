/*
 * Loads one experience over the network and drives its detail screen from the result. Results
 * arrive as events in the @Subscribe onEvent methods, which run on the main thread and update the
 * view. The loaded status goes through onStatusChanged, and when that status is 1 it re-applies
 * the last user status given to updateUserStatus. pendingStatus, experienceStatus and
 * experienceCode are shared between those two methods, so updateUserStatus shows nothing until
 * onStatusChanged has stored status 1 or 2.
 */
package app.experience.detail;

import android.content.Context;

import java.util.List;

import app.dao.ExperienceCallback;
import app.dao.ExperienceParticipationCallback;
import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.vouchers.ui.UserVouchersAccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ExperienceEvent;
import pt.mcdonalds.android.dao.event.ExperienceSubmissionEvent;
import pt.mcdonalds.android.dao.event.FirebaseTokenEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ExperiencePeriodModel;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;

import retrofit2.Call;

public class ExperiencePresenter extends UserVouchersAccess<ExperienceView> implements ExperiencePresenterContract {

    public LanmeNexDAO api;
    public UserDAO tracker;

    public ExperiencePresenter(Context context) {
        super(context);
        api = new LanmeNexDAO(context);
        tracker = new UserDAO(context);
    }

    /**
     * Last user status passed to updateUserStatus; -1 means none yet, and in that case opening the
     * experience applies user status 1.
     */
    public int pendingStatus = -1;

    //region Experience access

    @Override
    public void fetchExperience(String experienceCode) {
        String accessToken = SessionDAO.getAccessToken(getContext());
        Call<BaseResponse<ExperiencesModel>> call = api.getService().experience(accessToken, experienceCode);
        call.enqueue(new ExperienceCallback(api, call));
        // The call is also recorded in api.calls, which participate does not do for its own
        // request.
        api.calls.add(call);
    }

    public ExperiencesModel experience;
    public int experienceStatus;
    public String experienceCode;

    @Override
    public boolean isExperienceOpen() {
        // Statuses 1 and 2 count as open, shown as open and finished by onStatusChanged; any other
        // value counts as closed, including the initial 0 before any status is stored.
        return experienceStatus == 1 || experienceStatus == 2;
    }

    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExperienceEvent event) {
        // On success the model is stored before the view is updated, so start can show the content
        // again later. Periods and notes are shown only when they are non-null and non-empty.
        if (event.isSuccess()) {
            experience = event.getExperience();

            view.showExperience(experience);
            view.showContent();

            List<ExperiencePeriodModel> periods = experience.getPeriods();
            if (periods != null && !periods.isEmpty()) {
                view.showPeriods(periods);
            }
            List<String> notes = experience.getNotes();
            if (notes != null && !notes.isEmpty()) {
                view.showNotes(notes);
            }

            // The status is applied last, so the open, finished or maintenance state is set after
            // the content is already on screen.
            onStatusChanged(experience.getStatus());
        } else if (event.isCustomError()) {
            view.showError(event.getErrorMessage());
        } else {
            handleError(event.getError());
        }
    }

    @Override
    public void start() {
        // Content is shown again only after an earlier successful load; before that, start does
        // nothing.
        if (experience != null) {
            view.showContent();
        }
    }

    @Override
    public void destroy() {
        // Runs the inherited teardown first and then drops the DAOs and the model, so
        // fetchExperience, participate and logExperienceView must not be called after destroy.
        super.destroy();

        api = null;
        tracker = null;
        experience = null;
    }

    @Override
    public void pause() {
        // Only the view's requests are cancelled; the stored experience stays for start.
        view.cancelRequests();
    }

    @Override
    public void participate(String experienceCode) {
        view.showParticipationLoading();
        String accessToken = SessionDAO.getAccessToken(getContext());
        // No callback handle for this call is kept in api.calls.
        api.getService().participateExperience(accessToken, experienceCode).enqueue(new ExperienceParticipationCallback(api));
    }

    @Override
    public void onStatusChanged(int status) {
        // With no view attached the status is not even stored.
        if (view == null)
            return;

        experienceStatus = status;

        // Example: status 4 shows maintenance, and status 3 or 0 falls to the default and
        // dismisses the screen.
        switch (experienceStatus) {
            case 1: {
                // experienceStatus is already 1 at this point, so the updateUserStatus call below
                // passes its open check.
                view.showOpen();

                // Apply the user status requested before the experience was known to be open
                if (pendingStatus != -1)
                    updateUserStatus(pendingStatus, experienceCode);
                else
                    updateUserStatus(1, experienceCode);
                break;
            }
            case 2: {
                view.showFinished();
                break;
            }
            case 4: {
                view.showMaintenance();
                break;
            }
            default: {
                String message = "Experience is on maintenance due to: status(" + experienceStatus + ")";
                view.dismiss();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedWarningDialogButtonPressedEvent event) {
        String message = "Received " + event;

        view.showSharedWarning(event.getButton(), event.getTag(), event.getSender());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExperienceSubmissionEvent event) {
        if (event.isSuccess()) {
            ExperienceSubmissionModel response = event.getResponse();
            view.showSubmissionResult(response.isWinner(), response.getMessage());
        } else if (event.isProfileIncompleteError()) {
            view.showProfileIncomplete();
        } else {
            view.showSubmissionError(event.getErrorMessage());
        }
        // Runs after every branch, so the loading shown by participate ends whatever the outcome.
        view.hideLoading();
    }

    @Override
    public void logExperienceView() {
        // Only requests a token; onEvent(FirebaseTokenEvent) shows it when it belongs to this
        // tracker.
        tracker.requestFirebaseToken(SessionDAO.getAccessToken(getContext()));
    }

    @Override
    public void updateUserStatus(int status, String experienceCode) {
        if (view == null)
            return;

        // Both values are stored before the open check, so a status requested while the experience
        // is closed or not yet loaded is kept and applied by onStatusChanged when status 1
        // arrives.
        pendingStatus = status;
        this.experienceCode = experienceCode;

        if (!isExperienceOpen()) {
            String message = "A new user status(" + status + ") update was requested but will be ignored" +
                    " due to experience's status(" + experienceStatus + ")";
            // Returns without touching the view while the experience is not open.
            return;
        }
        // Example: user status 2 shows closed, 3 shows the edit prompt for the code, and any other
        // value, such as 1, shows upcoming.
        switch (status) {
            case 2: {
                view.showClosed();
                break;
            }
            case 3: {
                view.showEditPrompt(experienceCode);
                break;
            }
            default: {
                view.showUpcoming();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirebaseTokenEvent event) {
        // Events for other callers are skipped; only a token whose caller hash equals this
        // presenter's tracker hashCode is shown.
        if (!(event.getCallerHash() == tracker.hashCode())) {
            return;
        }
        if (event.isSuccess()) {
            view.showMessage(event.getToken());
        }
    }
}
