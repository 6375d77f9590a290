/*
 * Forwards a debounced click to the presenter's transfer handler. That handler reloads missing
 * data, shows an error below the minimum, or opens the points detail.
 */
package app.lanmenex.points.ui;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class RefreshPointsClickListener extends DebouncedClickListener {
    public final PointsActivity pointsActivity;

    public RefreshPointsClickListener(final PointsActivity pointsActivity) {
        this.pointsActivity = pointsActivity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        pointsActivity.presenter.onTransferClick();
    }
}
