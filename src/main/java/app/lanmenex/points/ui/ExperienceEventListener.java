/*
 * Forwards each experience parsed from database child events to the points activity's presenter as
 * a status change. FirebaseExperienceListener parses the snapshot and routes added, changed, moved
 * and removed children here.
 */
package app.lanmenex.points.ui;

import pt.mcdonalds.android.dao.model.FirebaseExperienceModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class ExperienceEventListener
        extends FirebaseExperienceListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public ExperienceEventListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region FirebaseExperienceListener implementation

    @Override
    public void onExperienceLoaded(final FirebaseExperienceModel experience) {
        // The model can be null when the snapshot holds no value.
        this.activity.presenter.onExperienceStatusChanged(experience);
    }

    // endregion

}
