/*
 * Points listener tied to one ExclusiveTradesActivity that writes the loaded points total into
 * that activity's binding.
 */
package app.presenter.trades;

import app.menu.lanmenex.ui.PointsValueListener;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.trades.ExclusiveTradesActivity;

public class PointsTotalObserver extends PointsValueListener {

    public final ExclusiveTradesActivity activity;

    public PointsTotalObserver(ExclusiveTradesActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity is used for each load, so the listener must not outlive the activity's binding.
     */
    @Override
    public void onPointsLoaded(PointsModel points) {
        // Writes the total into the activity's earnedPoints view every time points load.
        activity.binding.earnedPoints.setText(points.getTotal());
    }
}
