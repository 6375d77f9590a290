/*
 * Drives the points screen. It fetches the points data over the network, takes the result from the
 * event bus, stores the model and pushes it to the view. Transfer clicks are gated by a
 * minimum-points check on the stored model. Experience statuses and trade statuses arrive through
 * onExperienceStatusChanged and updateExperienceStatus, are kept in two sparse maps keyed by
 * experience id, and together decide each experience's displayed status. Token responses are
 * filtered by caller hash, so only this presenter's own requests are handled.
 */
package app.lanmenex.points.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.List;

import app.dao.LanmeNexCallback;
import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.dao.UserDAO;

import app.vouchers.ui.UserVouchersAccess;
import app.vouchers.ui.VouchersAccessible;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.FirebaseTokenEvent;
import pt.mcdonalds.android.dao.event.LanmeNexEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.FirebaseExperienceModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.dao.model.lanmenex.LanmeNexModel;
import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;

import retrofit2.Call;

public class LanmeNexPointsPresenter extends UserVouchersAccess<PointsView> implements VouchersAccessible<PointsView> {
    public LanmeNexDAO lanmeNexRepository;
    public UserDAO tokenManager;
    /**
     * Last experience status per experience id, filled by onExperienceStatusChanged. It stays null
     * until the first such call.
     */
    public SparseIntArray experienceStatuses;
    /**
     * Last trade status per experience id, filled by updateExperienceStatus. It is created lazily
     * and read with -1 as the default when an id is missing.
     */
    public SparseIntArray tradeStatuses;
    /**
     * Last successfully loaded model. It is null until the first successful LanmeNexEvent and is
     * kept when a load fails.
     */
    public LanmeNexModel lanmeNexModel;

    public LanmeNexPointsPresenter(final Context context) {
        super(context);

        lanmeNexRepository = new LanmeNexDAO(context);
        tokenManager = new UserDAO(context);
    }

    /**
     * Loading is hidden here only if data was already loaded; otherwise it stays until a
     * successful LanmeNexEvent arrives.
     */
    @Override
    public void start() {
        if(lanmeNexModel != null) {
            view.hideLoading();
        }
    }

    @Override
    public void pause() {
        // Loading shows on pause so that start can hide it again, which it does only when a model
        // already exists.
        view.showLoading();
    }

    /**
     * lanmeNexModel is not cleared here, only the repositories and status maps.
     */
    @Override
    public void destroy() {
        super.destroy();

        lanmeNexRepository = null;
        tokenManager = null;
        experienceStatuses = null;
        tradeStatuses = null;
    }

    public void requestToken() {
        // The result comes back as a FirebaseTokenEvent tagged with a caller hash, which onEvent
        // compares with tokenManager.hashCode().
        tokenManager.fetchFirebaseToken(SessionDAO.getAccessToken(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FirebaseTokenEvent tokenEvent) {
        final String message = "LanmeNexToken: " + tokenEvent.getToken() + ".";

        // Only handle responses to requests made by this presenter
        if(tokenEvent.getCallerHash() != tokenManager.hashCode()) {
            return;
        }

        // The three outcomes are: success shows the token, a custom error shows the server
        // message, and anything else goes to handleError.
        if(tokenEvent.isSuccess()) {
            view.showMessage(tokenEvent.getToken());
        } else if(tokenEvent.isCustomError()) {
            view.showError(tokenEvent.getErrorMessage());
        } else {
            handleError(tokenEvent.getError());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LanmeNexEvent lanmeNexEvent) {
        // Only a successful event replaces the stored model; a failed one keeps the last good one.
        final String message = "LanmeNexEvent: " + lanmeNexEvent.getLanmeNexModel() + ".";

        if(lanmeNexEvent.isSuccess()) {
            lanmeNexModel = lanmeNexEvent.getLanmeNexModel();
            // Must run after the assignment above, because isBelowMinimumPoints reads lanmeNexModel
            // rather than the event.
            lanmeNexModel.setHasMinimumPoints(!isBelowMinimumPoints());
            view.showLanmeNexInfo(lanmeNexModel);
            view.hideLoading();
        } else if(lanmeNexEvent.isCustomError()) {
            view.showError(lanmeNexEvent.getErrorMessage());
        } else {
            handleError(lanmeNexEvent.getError());
        }
    }

    public void onTransferClick() {
        // With no transfer data there is nothing to check against. The view's points are cleared
        // and a reload starts, so the user must click again once the data arrives.
        if(lanmeNexModel == null || lanmeNexModel.getPoints() == null ||
                lanmeNexModel.getPoints().getTransfer() == null) {

            view.showPoints(null);
            loadLanmeNex();
            return;
        }

        if(isBelowMinimumPoints()) {
            // Example: a minimum of 500 and a total of "320" gives 500 > 320, so an error shows
            // instead of the points detail.
            view.showError();
        } else {
            view.showPointsDetail(lanmeNexModel.getPoints());
        }
    }

    // True when the total is below the transfer minimum or the transfer info is missing
    public final boolean isBelowMinimumPoints() {
        // Callers must ensure lanmeNexModel is non-null; only the points and transfer parts are
        // null-checked here.
        final PointsModel pointsModel = lanmeNexModel.getPoints();

        if(pointsModel == null || pointsModel.getTransfer() == null) {
            return true;
        }

        final int min = pointsModel.getTransfer().getMin();
        final String total = pointsModel.getTotal();

        int totalConverted;

        // A total that is null or not an integer counts as 0, because parseInt throws
        // NumberFormatException for both. Any positive minimum then blocks the transfer.
        try {
            totalConverted = Integer.parseInt(total);
        } catch (NumberFormatException e) {
            totalConverted = 0;
        }

        // Equality passes the check: a total of 500 against a minimum of 500 is not below the
        // minimum.
        return (min > totalConverted);
    }

    public void loadLanmeNex() {
        final String accessToken = SessionDAO.getAccessToken(getContext());
        final LanmeNexDAO repository = this.lanmeNexRepository;
        final Call<BaseResponse<LanmeNexModel>> call = repository.getApi().getLanmenex(accessToken);
        // The call is enqueued with LanmeNexCallback and then registered in the repository's call
        // list.
        call.enqueue(new LanmeNexCallback(repository, call));
        repository.calls.add(call);
    }

    public void openExclusiveTrade(ExclusiveTradeModel etm) {
        view.openExclusiveTrade(etm);
    }

    public void openExperience(ExperiencesModel experiencesModel) {
        view.openExperience(experiencesModel);
    }

    /**
     * Records the trade status for the id, then updates the matching experience only when its last
     * known experience status is 1 or 2. A trade status of 2 or 3 gives displayed status 2, and
     * any other value gives 1. The trade status is stored even when no experience matches, so a
     * later status change can use it.
     */
    public void updateExperienceStatus(int experienceId, int status) {
        if(view == null) {
            return;
        }

        if(tradeStatuses == null) {
            tradeStatuses = new SparseIntArray();
        }

        tradeStatuses.put(experienceId, status);

        ExperiencesModel experiencesModel = findExperience(String.valueOf(experienceId));

        if(experiencesModel == null) {
            return;
        }

        // Parsing cannot fail here, because the model was matched against String.valueOf of an
        // int.
        int experienceIdForModel = Integer.parseInt(experiencesModel.getId());
        int experienceStatus = 0;

        if(experienceStatuses != null) {
            // SparseIntArray.get returns 0 for an unknown id, the same as the default, so an
            // experience with no recorded status fails the check below.
            experienceStatus = experienceStatuses.get(experienceIdForModel);
        }

        // The trade status only applies to experiences in status 1 or 2
        boolean checkStatus = (experienceStatus == 1 || experienceStatus == 2);

        if(!checkStatus) {
            return;
        }

        if (status == 2 || status == 3) {
            experiencesModel.setStatus(2);
        } else {
            experiencesModel.setStatus(1);
        }

        view.showResendConfirmation();
    }

    public void updatePoints(PointsModel pointsModel) {
        if(view == null) {
            return;
        }

        if(lanmeNexModel == null || lanmeNexModel.getPoints() == null || pointsModel == null) {
            return;
        }

        // Only the total is copied into the stored points, so the stored transfer minimum
        // survives. The view receives the new points object.
        lanmeNexModel.getPoints().setTotal(pointsModel.getTotal());

        view.showPoints(pointsModel);
    }

    /**
     * Records the experience status, then acts on it. Any status other than 1 is applied directly.
     * Status 1 defers to updateExperienceStatus with the last trade status, or with 1 when none is
     * known. Example: status 1 with a stored trade status of 3 ends as displayed status 2.
     */
    public void onExperienceStatusChanged(FirebaseExperienceModel firebaseExperienceModel) {
        if(lanmeNexModel == null) {
            return;
        }

        ExperiencesModel experiencesModel = findExperience(String.valueOf(firebaseExperienceModel.getId()));

        if(experiencesModel == null) {
            return;
        }

        int experienceId = firebaseExperienceModel.getId();
        int experienceStatus = firebaseExperienceModel.getStatus();

        if(experienceStatuses == null) {
            experienceStatuses = new SparseIntArray();
        }

        // Must run before updateExperienceStatus below, which reads this map to decide whether the
        // trade status applies.
        experienceStatuses.put(experienceId, experienceStatus);

        if(firebaseExperienceModel.getStatus() != 1) {
            experiencesModel.setStatus(firebaseExperienceModel.getStatus());
            view.showResendConfirmation();
        } else {
            int experienceIdForTrade = firebaseExperienceModel.getId();
            int tradeStatus;

            if(tradeStatuses == null) {
                tradeStatus = -1;
            } else {
                tradeStatus = tradeStatuses.get(experienceIdForTrade, -1);
            }

            if(tradeStatus == -1) {
                updateExperienceStatus(firebaseExperienceModel.getId(), 1);
            } else {
                updateExperienceStatus(firebaseExperienceModel.getId(), tradeStatus);
            }
        }
    }

    /**
     * Linear search by id string that returns the first match. It returns null when there is no
     * model, no experiences or no match.
     */
    public final ExperiencesModel findExperience(final String experienceId) {
        if(lanmeNexModel == null) {
            return null;
        }

        final List<ExperiencesModel> experiencesModels = lanmeNexModel.getExperiences();

        if(experiencesModels == null || experiencesModels.isEmpty()) {
            return null;
        }

        for(final ExperiencesModel experiencesModel: experiencesModels) {
            if(TextUtils.equals(experienceId, experiencesModel.getId())) {
                return experiencesModel;
            }
        }

        return null;
    }
}
