package app.lanmenex.points.ui;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

/**
 * Holds the activity and adds no behavior beyond Action.
 */
public class PointsHeaderListener
        extends Action {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public PointsHeaderListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

}
