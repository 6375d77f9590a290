/*
 * Commands the exclusive trade screen can give its presenter. It adds trade loading, status
 * handling, user status updates and terms text to the shared experience commands.
 */
package app.presenter.trades;

import app.experience.detail.ExperienceCommands;

public interface ExclusiveTradePresenterContract extends ExperienceCommands<ExclusiveTradeView> {

    @Override
    void participate(String experienceId);

    void onStatusChanged(int status);

    void loadTrade(String tradeId);

    String getTermsText();

    void updateTradeStatus(int status, String tradeId, int tradesLeft);
}
