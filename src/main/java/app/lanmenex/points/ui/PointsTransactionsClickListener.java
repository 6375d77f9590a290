/*
 * Opens the points transactions screen from the points activity when a debounced click arrives. It
 * uses a transition, passes no extras and requests no result.
 */
package app.lanmenex.points.ui;

import android.view.View;

import app.social.facebook.AppUtils;
import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.transactions.PointsTransactionsActivity;

public class PointsTransactionsClickListener extends DebouncedClickListener {
    public final PointsActivity pointsActivity;

    public PointsTransactionsClickListener(final PointsActivity pointsActivity) {
        this.pointsActivity = pointsActivity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        AppUtils.startActivityWithTransition(pointsActivity, PointsTransactionsActivity.class, null);
    }
}
