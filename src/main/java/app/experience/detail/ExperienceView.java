package app.experience.detail;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;

/**
 * showError7 reports failed submissions other than an incomplete profile.
 */
public interface ExperienceView extends ExperienceStatusView {

    void showSharedWarning(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender);

    void showExperience(ExperiencesModel experience);

    void showSubmissionResult(boolean isWinner, String message);

    void showError7(String errorMessage);

}
