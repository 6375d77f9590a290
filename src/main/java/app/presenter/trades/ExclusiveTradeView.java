/*
 * Screen-side callbacks for the exclusive trade presenter. It extends the shared experience status
 * view with the loaded trade, trades left, submission results and errors, and shared dialog button
 * presses. showLoading and hideLoading bracket each participation request.
 */
package app.presenter.trades;

import app.experience.detail.ExperienceStatusView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;

public interface ExclusiveTradeView extends ExperienceStatusView {
    void showSubmissionResult(ExperienceSubmissionModel submission);

    void showTrade(ExclusiveTradeModel exclusiveTrade);

    void showTradesLeft(int tradesLeft);

    /**
     * Method to handle the interactions with the dialog.
     */
    void onSharedWarningButton(SharedWarningDialogButtonPressedEvent.Button button,
                               String tag, String sender);

    @Override
    void showMessage(String message);

    void showLoading();

    void showSubmissionError(String message);

    @Override
    void hideLoading();
}
