/*
 * Forwards each points model read from the database to the points activity's presenter. The
 * parsing, and the checks that must pass before this callback runs, come from PointsValueListener.
 */
package app.lanmenex.points.ui;

import app.menu.lanmenex.ui.PointsValueListener;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class PointsEventListener
        extends PointsValueListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public PointsEventListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region PointsValueListener Implementation

    @Override
    public void onPointsLoaded(final PointsModel points) {
        this.activity.presenter.updatePoints(points);
    }

    // endregion

}
