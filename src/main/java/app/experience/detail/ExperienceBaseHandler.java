package app.experience.detail;

import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;

/**
 * Listens to the user's entry for the experience; UserInfoObserver reports its status to the
 * activity's presenter.
 */
public class ExperienceBaseHandler extends UserInfoObserver {

    public final ExperiencesActivity activity;

    public ExperienceBaseHandler(ExperiencesActivity activity) {
        this.activity = activity;
    }
}
