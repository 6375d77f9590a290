package app.lanmenex.points.ui;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

/**
 * Holds the activity and adds no behavior beyond UserStatusEventListener.
 */
public class PointsHeaderListener
        extends UserStatusEventListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public PointsHeaderListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

}
