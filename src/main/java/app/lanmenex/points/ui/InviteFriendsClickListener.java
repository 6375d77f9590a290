/*
 * Starts the invite-friends screen from the points activity when a debounced click arrives, using
 * the shared transition helper and passing no extras.
 */
package app.lanmenex.points.ui;

import android.view.View;

import app.social.facebook.AppUtils;
import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.invitefriends.InviteFriendsActivity;

public class InviteFriendsClickListener extends DebouncedClickListener {
    public final PointsActivity pointsActivity;

    public InviteFriendsClickListener(final PointsActivity pointsActivity) {
        this.pointsActivity = pointsActivity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        // Null extras mean the invite screen starts with no arguments. Unlike the redeem listener,
        // no result is requested back.
        AppUtils.startActivityWithTransition(pointsActivity, InviteFriendsActivity.class, null);
    }
}
