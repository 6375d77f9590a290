/*
 * Presents one exclusive trade. loadTrade fetches it, and the ExclusiveTradeEvent handler stores
 * it, shows it and feeds its status into onStatusChanged. The per-user status arrives separately
 * through updateTradeStatus, which records the latest user status, trade id and trades left but
 * applies them only while tradeStatus is 1. When the trade becomes open, onStatusChanged replays
 * the recorded values, so a user update that arrived early is still shown. participate submits
 * entry behind a loading indicator, and a Firebase token request is answered through
 * FirebaseTokenEvent.
 */
package app.presenter.trades;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.dao.ExclusiveTradeSubmissionCallback;
import app.dao.ExclusiveTradeCallback;
import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.vouchers.ui.UserVouchersAccess;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ExclusiveTradeEvent;
import pt.mcdonalds.android.dao.event.ExclusiveTradeSubmissionEvent;
import pt.mcdonalds.android.dao.event.FirebaseTokenEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;

import retrofit2.Call;

public class ExclusiveTradePresenter extends UserVouchersAccess<ExclusiveTradeView> implements ExclusiveTradePresenterContract {

    /**
     * Variable to store requested status in case experience is not open.
     */
    public int requestedStatus;

    /**
     * Null until the first successful ExclusiveTradeEvent, and getTermsText reads it.
     */
    public ExclusiveTradeModel exclusiveTrade;

    /**
     * The last trade status given to onStatusChanged, which isExperienceOpen compares with 1. It
     * starts at 0, so the experience counts as not open until a status arrives.
     */
    public int tradeStatus;

    public final LanmeNexDAO apiClient;

    /**
     * Its hashCode identifies this presenter's token requests in the FirebaseTokenEvent handler.
     */
    public final UserDAO experienceRepository;
    /**
     * Last trades left and trade id given to updateTradeStatus, kept so that onStatusChanged can
     * replay them.
     */
    public int tradesLeft = 0;
    public String tradeId;

    public ExclusiveTradePresenter(Context context) {
        super(context);
        this.experienceRepository = new UserDAO(context);
        apiClient = new LanmeNexDAO(context);
    }

    @Override
    public void participate(String experienceId) {
        // hideLoading is called only from the ExclusiveTradeSubmissionEvent handler, which closes
        // this indicator.
        view.showLoading();
        LanmeNexDAO dao = this.apiClient;
        String accessToken = SessionDAO.getAccessToken(getContext());
        dao.getLanmeNexService().makeExclusiveTrade(accessToken, experienceId).enqueue(new ExclusiveTradeSubmissionCallback(dao));
    }

    @Override
    public void onStatusChanged(int status) {
        // With no view attached, the status is not recorded either.
        if (view == null) {
            return;
        }

        tradeStatus = status;
        // Trade status 2 shows upcoming, 1 open and 4 finished; any other value, for example 0 or
        // 3, shows maintenance.
        switch (status) {
            case 2:
                view.showUpcoming();
                break;

            case 1:
                view.showOpen();

                // Apply a user status that was requested before the experience opened.
                if (requestedStatus != -1) {
                    // requestedStatus is 0 by default until a user update arrives;
                    // updateTradeStatus treats 0 as its default case and shows the open view.
                    updateTradeStatus(requestedStatus, tradeId, tradesLeft);
                } else {
                    updateTradeStatus(1, tradeId, tradesLeft);
                }
                break;

            case 4:
                view.showFinished();
                break;

            default:
                String message = "Experience is on maintenance due to: status(" + status + ")";
                view.showMaintenance();
                break;
        }
    }

    @Override
    public void loadTrade(String tradeId) {
        LanmeNexDAO dao = this.apiClient;
        String accessToken = SessionDAO.getAccessToken(getContext());
        Call<BaseResponse<ExclusiveTradeModel>> exclusiveTrade = dao.getLanmeNexService().getExclusiveTrade(accessToken, tradeId);
        exclusiveTrade.enqueue(new ExclusiveTradeCallback(dao, exclusiveTrade));
        // The call is tracked in the DAO's calls list as well as enqueued.
        dao.calls.add(exclusiveTrade);
    }

    @Override
    public void logExperienceView() {
        // Requests a token for this presenter's UserDAO, and the FirebaseTokenEvent handler
        // matches the answer by that DAO's hashCode.
        experienceRepository.fetchFirebaseToken(SessionDAO.getAccessToken(getContext()));
    }

    @Override
    public String getTermsText() {
        // Needs a successful trade load first, because exclusiveTrade stays null until then.
        return exclusiveTrade.getTermsAndConditionsText();
    }

    /**
     * Method to handle the request from the shared dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedWarningDialogButtonPressedEvent event) {
        String message = "Received " + event;
        view.onSharedWarningButton(event.getButton(), event.getTag(), event.getSender());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExclusiveTradeEvent event) {
        boolean success = event.isSuccess();
        if (success) {
            // Stored before onStatusChanged runs, so getTermsText works from this point on.
            exclusiveTrade = event.getExclusiveTrade();
            view.showTrade(exclusiveTrade);

            view.showContent();
            
            List<String> notes = exclusiveTrade.getNotes();
            if (notes != null && !notes.isEmpty()) {
                view.showNotes(notes);
            }

            // This is the same entry point TradeStatusCallback uses for live status changes.
            onStatusChanged(exclusiveTrade.getStatus());
        } else if (event.isCustomError()) {
            // Custom errors show their own message; other failures go to the shared handleError.
            view.showError(event.getErrorMessage());
        } else {
            handleError(event.getError());
        }
    }

    @Override
    public void updateTradeStatus(int status, String tradeId, int tradesLeft) {
        // With no view attached nothing is recorded, so a later opening cannot replay this update.
        if (view == null) {
            return;
        }
        // Recorded before the open check, so that onStatusChanged(1) can apply these values later.
        this.requestedStatus = status;
        this.tradeId = tradeId;
        this.tradesLeft = tradesLeft;


        // Trades left is shown even while the experience is not open.
        view.showTradesLeft(tradesLeft);


        // Only trade status 1 counts as open, so user updates are not applied while the trade is
        // upcoming.
        if (!isExperienceOpen()) {
            String message = "A new user status(" + status + ") " +
                    "update was requested but will be ignored due to experience's status(" +
                    tradeStatus + ")";
            return;
        }
        // User status 2 shows closed and 3 shows the edit prompt for tradeId; any other value, for
        // example 0 or 1, shows open.
        switch (status) {
            case 2:
                view.showClosed();
                break;

            case 3:
                view.showEditPrompt(tradeId);
                break;

            default:
                view.showOpen();
                break;
        }
    }

    @Override
    public boolean isExperienceOpen() {
        return tradeStatus == 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirebaseTokenEvent event) {
        // Drops token events from other UserDAO instances; failed token events are ignored.
        if (event.getCallerHash() != experienceRepository.hashCode()) {
            return;
        }
        if (event.isSuccess()) {
            view.showMessage(event.getToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExclusiveTradeSubmissionEvent event) {
        if (event.isSuccess()) {
            ExperienceSubmissionModel submission = event.getResponse();
            view.showSubmissionResult(submission);
        } else if (event.isProfileIncompleteError()) {
            view.showProfileIncomplete();
        } else {
            view.showSubmissionError(event.getErrorMessage());
        }
        // Runs on every outcome, pairing with showLoading in participate.
        view.hideLoading();
    }
}
