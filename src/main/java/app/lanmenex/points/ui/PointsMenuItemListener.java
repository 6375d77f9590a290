/*
 * Handles toolbar menu clicks on the points screen. The info action opens the info screen through
 * PointsActivity.openInfoFrom and reports the click as consumed.
 */
package app.lanmenex.points.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class PointsMenuItemListener
        implements Toolbar.OnMenuItemClickListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public PointsMenuItemListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Toolbar.OnMenuItemClickListener Implementation

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                PointsActivity.openInfoFrom(activity);
                return true;
        }

        // Returning false for any other item lets the toolbar pass it on to other handlers.
        return false;
    }

    // endregion

}
