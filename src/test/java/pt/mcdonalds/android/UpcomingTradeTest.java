/*
 * Logs in a member with 500 points and opens exclusive trade "22" through
 * ExclusiveTradesActivity.start, using a bare Activity as the caller. It checks that a trade which
 * has not started shows one remaining trade but keeps the points layout hidden.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pt.mcdonalds.android.ui.menu.lanmenex.points.trades.ExclusiveTradesActivity;

/** Exclusive trades (job 21), in a process of its own as the member differs: a trade that has not started offers no trade. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTradeTest extends MemberTest {

    @Test
    public void anUpcomingTradeOffersNoTrade() throws Exception {
        loggedIn("912000212", 500);
        Activity points = Robolectric.buildActivity(Activity.class).setup().get();
        ExclusiveTradesActivity.start(points, "22", "Caneca de coleção");
        ExclusiveTradesActivity screen = start(ExclusiveTradesActivity.class, shadowOf(points).getNextStartedActivity());
        waitFor(screen::isReady);
        // contentEquals compares the label's CharSequence directly; the wait ends once the count
        // reads exactly "1".
        waitFor(() -> "1".contentEquals(screen.binding.tradesRemaining.getText()));
        assertNotEquals(View.VISIBLE, screen.contentBinding.pointsLayout.getRoot().getVisibility());
    }
}
