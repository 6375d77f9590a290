/*
 * Opens the prizes history screen from the points activity when the bound view is clicked.
 * Repeated taps are filtered by the debounced click handling of the base class. The activity it
 * holds serves as the launch context.
 */
package app.lanmenex.points.ui;

import android.view.View;

import app.social.facebook.AppUtils;
import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.history.PrizesHistoryActivity;

public class PrizesHistoryClickListener
        extends DebouncedClickListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public PrizesHistoryClickListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region DebouncedClickListener Implementation

    @Override
    public void onDebouncedClick(final View v) {
        AppUtils.startActivity(activity, PrizesHistoryActivity.class, null);
    }

    // endregion

}
