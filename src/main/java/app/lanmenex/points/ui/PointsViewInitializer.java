/*
 * Registers the points activity's database listeners once authentication completes. The user,
 * experiences and user experiences listeners are each added only while the matching activity field
 * is null. This prevents duplicate listeners across repeated completions, as long as the add
 * methods assign those fields.
 */
package app.lanmenex.points.ui;

import app.auth.firebase.AuthCallback;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class PointsViewInitializer
        implements AuthCallback {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public PointsViewInitializer(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region AuthCallback Implementation

    @Override
    public void onComplete() {
        // A listener left over from an earlier completion is kept, not replaced.
        if (activity.userListener == null) {
            activity.addUserListener();
        }

        if (activity.experiencesListener == null) {
            activity.addExperiencesListener();
        }

        if (activity.userExperiencesListener == null) {
            activity.addUserExperiencesListener();
        }
    }

    // endregion

}
