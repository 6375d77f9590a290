/*
 * Contract that a presenter uses to drive the points screen. It adds loading, error and message
 * display, points rendering, navigation to experiences and exclusive trades, program info and
 * resend confirmation to VouchersSectionView. Implementations own all view state and only react to
 * these calls.
 */
package app.lanmenex.points.ui;

import app.vouchers.ui.VouchersSectionView;

import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.dao.model.lanmenex.LanmeNexModel;
import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;

public interface PointsView
        extends VouchersSectionView {

    void showError();

    void showMessage(final String message);

    void showLoading();

    void hideLoading();

    void showPointsDetail(final PointsModel points);

    void showPoints(final PointsModel points);

    void openExperience(final ExperiencesModel experience);

    void openExclusiveTrade(final ExclusiveTradeModel exclusiveTrade);

    void showLanmeNexInfo(final LanmeNexModel info);

    void showResendConfirmation();

}
