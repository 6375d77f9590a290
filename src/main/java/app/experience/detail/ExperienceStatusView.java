/*
 * Screen-side contract that ExperiencePresenter drives: it receives periods, notes, messages and
 * an edit prompt, and switches loading, content and request cancellation.
 */
package app.experience.detail;

import java.util.List;

import pt.mcdonalds.android.dao.model.ExperiencePeriodModel;

import app.vouchers.ui.VouchersSectionView;

/**
 * One show method per experience or user status. dismiss covers experience statuses outside 1, 2
 * and 4.
 */
public interface ExperienceStatusView extends VouchersSectionView {

    void showPeriods(List<ExperiencePeriodModel> periods);

    void showMessage(String message);

    void showNotes(List<String> notes);

    void showEditPrompt(String experienceCode);

    @Override
    void dismiss();

    void showParticipationLoading();

    void hideLoading();

    /**
     * cancelRequests is the only work ExperiencePresenter.pause does.
     */
    void cancelRequests();

    void showContent();

    void showProfileIncomplete();

    void showClosed();

    void showOpen();

    void showFinished();

    void showUpcoming();

    void showMaintenance();
}
