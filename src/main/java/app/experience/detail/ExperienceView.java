/*
 * Full view contract for ExperiencePresenter, adding the loaded model, shared-warning dialogs and
 * submission outcomes to the status view.
 */
package app.experience.detail;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;

/**
 * showSubmissionError reports failed submissions other than an incomplete profile.
 */
public interface ExperienceView extends ExperienceStatusView {

    /**
     * Gets the button, tag and sender of a pressed shared-warning dialog button, unchanged.
     */
    void showSharedWarning(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender);

    void showExperience(ExperiencesModel experience);

    void showSubmissionResult(boolean isWinner, String message);

    void showSubmissionError(String errorMessage);

}
