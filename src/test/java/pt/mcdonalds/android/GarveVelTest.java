/*
 * Opens the menu straight on tab 3 against the test backend. openToys waits until the host
 * fragment shows content and its pager has built the first card. One test marks toys in the pager
 * and in the grid. It then checks the set written to shared preferences, and that a newly built
 * menu reads the marks back. The other test swaps a remote text setting in the backend's state and
 * lets the splash fetch it. It then checks that the partner button opens the store, and the old
 * value is put back in a finally block.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.garvevel.GarveVelGridAdapter;
import app.garvevel.GarveVelHostFragment;
import app.social.facebook.FacebookHelper;
import garvevel.pager.GarveVelPagerFragment;
import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/** The kids-meal toys tab (tab 3): the campaign's toys in the pager and the grid, marking toys collected. */
@RunWith(RobolectricTestRunner.class)
public class GarveVelTest extends BackendTest {

    static GarveVelHostFragment openToys(MenuActivity menu) throws InterruptedException {
        GarveVelHostFragment host = (GarveVelHostFragment) menu.getSupportFragmentManager().findFragmentByTag("GarveVelFragment");
        // The card check keeps the first card's click from running before the adapter has created
        // that card.
        waitFor(() -> host.isContentShown() && host.pagerFragment.adapter.getCardView(0) != null);
        return host;
    }

    @Test
    public void toysAreMarkedInPagerAndGridAndKeptOnTheDevice() throws Exception {
        ActivityController<MenuActivity> controller =
                Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("menu:tab", 3)).setup();
        GarveVelHostFragment host = openToys(controller.get());
        assertTrue(Screen.texts(controller.get().getWindow().getDecorView()).containsAll(Arrays.asList("Raposa", "1/3")));

        GarveVelPagerFragment pager = host.pagerFragment;
        // Clicking the first card marks that toy, which the grid later shows as a visible check
        // mark.
        pager.adapter.getCardView(0).performClick();
        pager.binding.toolbarBinding.toolbar.getMenu().performIdentifierAction(R.id.action_grid, 0);
        // The grid fragment and its list may still be null right after the menu action, so each is
        // checked before counting the three toys.
        waitFor(() -> host.gridFragment != null && host.gridFragment.grid != null && host.gridFragment.grid.getChildCount() == 3);
        GarveVelGridAdapter.ToyViewHolder first = (GarveVelGridAdapter.ToyViewHolder) host.gridFragment.grid.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, first.binding.checkMark.getVisibility());
        host.gridFragment.grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Destroying the menu before reading the preferences shows the marks are kept on the
        // device: t1 comes from the pager click and t3 from the third grid item.
        controller.pause().stop().destroy();
        assertEquals(new HashSet<>(Arrays.asList("t1", "t3")), RuntimeEnvironment.getApplication()
                .getSharedPreferences("happy_meal_history", 0).getStringSet("happy_meal_history.campaign.toys_ids_c7", null));

        MenuActivity again = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("menu:tab", 3)).setup().get();
        GarveVelHostFragment reopened = openToys(again);
        assertTrue(reopened.garveVel.getItems().get(0).isMarked());
        assertTrue(reopened.garveVel.getItems().get(2).isMarked());
    }

    /** The partner-app button comes from the remote "happy_meal" setting; without the app installed it opens the store. */
    @Test
    public void partnerButtonFromTheRemoteSettingOpensTheStore() throws Exception {
        // Map.put returns the previous value, kept so the finally block can restore the setting
        // for later tests.
        String before = backend.state().texts.put("happy_meal",
                "{\"partnership\":[{\"id\":\"p1\",\"bundle\":\"org.example.toysgame\",\"name\":\"Jogo dos brinquedos\"}]}");
        try {
            // Starting the splash makes the app fetch the remote texts; the wait ends once the
            // fetched setting carries the partner's package name.
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> FacebookHelper.getI18nManager(RuntimeEnvironment.getApplication())
                    .getStringOrDefault("", "happy_meal").contains("toysgame"));
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("menu:tab", 3)).setup().get();
            GarveVelHostFragment host = openToys(menu);
            assertEquals(View.VISIBLE, host.binding.partnershipButton.getVisibility());
            assertTrue(Screen.texts(menu.getWindow().getDecorView()).contains("Jogo dos brinquedos"));

            host.binding.partnershipButton.performClick();
            // The package is not installed under Robolectric, so the button starts a view intent
            // whose id query parameter names the package.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("org.example.toysgame", store.getData().getQueryParameter("id"));
        } finally {
            backend.state().texts.put("happy_meal", before);
        }
    }
}
