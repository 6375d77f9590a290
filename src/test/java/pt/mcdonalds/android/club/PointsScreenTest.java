/*
 * pointsScreen is the path the other club tests share. It logs in, opens the menu on tab 2 and
 * waits for the club fragment's profile card, then clicks the card. It starts the PointsActivity
 * that click launched and returns once its list is visible. The test then checks that the list has
 * items and that the experiences view and pager are visible. It also fires the info menu action
 * and waits for the rules screen to load text into its WebView.
 */
package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.menu.lanmenex.ui.LanmeNexFragment;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.info.PointsInfoActivity;

/** Jobs 13 and 14: the points screen from the club tab, and how the club works. */
@RunWith(RobolectricTestRunner.class)
public class PointsScreenTest extends ClubTest {

    /** The member logged in, the club tab, then its points card. */
    static PointsActivity pointsScreen(String phone) throws InterruptedException {
        // The login comes before the menu is built, so the club tab can show the profile card that
        // is waited for below.
        logIn(phone);
        MenuActivity menu = clubTab();
        LanmeNexFragment club = ClubTabTest.club(menu);
        // Both must hold, since the profile card is the view clicked next.
        waitFor(() -> club.isContentShown() && club.binding.profileInfo.getRoot().isShown());
        club.binding.profileInfo.profileActionLayout.performClick();
        PointsActivity points = next(menu, PointsActivity.class);
        waitFor(() -> points.binding.recyclerView.isShown());
        return points;
    }

    @Test
    public void balanceEarningExperiencesAndTrades() throws Exception {
        member("912000121", 350);
        PointsActivity points = pointsScreen("912000121");
        Screen.print(points, "points");
        assertTrue(points.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, points.binding.experiencesView.getVisibility());
        assertEquals(View.VISIBLE, points.binding.pager.getVisibility());

        // This fires the toolbar's info item as a tap would. Only the started intent's class name
        // is checked, and that intent then builds the rules screen.
        points.toolbar.getMenu().performIdentifierAction(pt.mcdonalds.R.id.action_info, 0);
        Intent info = shadowOf(points).getNextStartedActivity();
        assertTrue(info.getComponent().getClassName().endsWith("PointsInfoActivity"));
        PointsInfoActivity rules = Robolectric.buildActivity(PointsInfoActivity.class, info).setup().get();
        waitFor(() -> shadowOf(rules.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules.binding.webView).getLastLoadDataWithBaseURL().data.length() > 0);
    }
}
