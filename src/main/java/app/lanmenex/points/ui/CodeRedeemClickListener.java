/*
 * Opens the code redeem screen from the points activity when a debounced click arrives. It
 * launches that screen for a result, with request code 3002 and no extras.
 */
package app.lanmenex.points.ui;

import android.view.View;

import app.social.facebook.AppUtils;
import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.redeem.CodeRedeemActivity;

public class CodeRedeemClickListener extends DebouncedClickListener {
    public final PointsActivity pointsActivity;

    /**
     * Keeps the activity that starts the redeem screen, because navigation needs it as the caller.
     */
    public CodeRedeemClickListener(final PointsActivity pointsActivity) {
        this.pointsActivity = pointsActivity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        // 3002 is the request code for the redeem screen result
        AppUtils.navigateForResult(pointsActivity, CodeRedeemActivity.class, null, 3002);
    }
}
