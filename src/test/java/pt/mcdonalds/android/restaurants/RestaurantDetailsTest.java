/*
 * Opens a store's details screen the way a user reaches it, from the restaurants tab's list, and
 * checks what the screen shows and starts. firstStoreDetails switches the tab to its list, taps
 * the first row, and builds the details activity from the intent the menu started, because
 * Robolectric records that intent without creating the activity. One test fixes the Joda clock on
 * a holiday evening and runs the splash first, so the holidays it fetches are in place when the
 * details open. The other test checks the dial, directions and favourite actions against the
 * backend.
 */
package pt.mcdonalds.android.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.time.LocalDate;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.restaurants.list.RestaurantsListFragment;
import app.restaurants.list.StoreListAdapter;
import pt.mcdonalds.R;
import pt.mcdonalds.android.account.LoggedIn;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import androidx.appcompat.widget.Toolbar;
import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;
import restaurants.RestaurantsFragment;

/** A restaurant's details, opened from the restaurants list. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantDetailsTest extends RestaurantsBase {

    @After
    public void systemClock() {
        // Joda's fixed time is held statically for the whole JVM, so without this reset the
        // holiday clock would carry into whatever test runs next.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The first store's details, from a tap on its row in the tab's list. */
    RestaurantDetailsActivity firstStoreDetails(MenuActivity menu) throws Exception {
        RestaurantsFragment tab = restaurantsTab(menu);
        tap(tab, R.id.action_list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so the
        // list must be drawn by the time tap returns; row 0 is the nearest store, since the list
        // is ordered by distance.
        RestaurantsListFragment list = (RestaurantsListFragment) tab.getChildFragmentManager().findFragmentByTag("RestaurantsListFragment");
        ((StoreListAdapter.StoreViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.infoContainer.performClick();
        // getNextStartedActivity also takes the intent off the menu's queue, so a later check sees
        // only what starts after it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        RestaurantDetailsActivity details = Robolectric.buildActivity(RestaurantDetailsActivity.class, intent).setup().get();
        waitForBackend();
        return details;
    }

    /**
     * The year comes from java.time on the real clock and the rest of the date is fixed in Joda,
     * so the date is the 25th of December of whatever year the test runs in.
     */
    @Test
    public void holidayHoursFromTheSplashsHolidays() throws Exception {
        // Christmas at 22:30, a holiday of conteudos/feriados: the store's and the cafe's day-8 hours hold, not the weekday's
        DateTimeUtils.setCurrentMillisFixed(new DateTime(LocalDate.now().getYear(), 12, 25, 22, 30, DateTimeZone.UTC).getMillis());
        deviceAt(38.71, -9.14);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup(); // fetches the holidays
        // idleFor advances the paused main looper by 2.1 s and runs every task due by then; the
        // next line proves the splash has handed over to the menu within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MenuActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // The splash's lifecycle is ended before the menu is built, after its holidays are already
        // fetched.
        splash.pause().stop().destroy();
        RestaurantDetailsActivity details = firstStoreDetails(start());
        String hours = details.binding.openingHoursInfo.openingHoursText.getText().toString();
        // The whole text is the assertion's message, so a failure shows which hours were
        // displayed.
        assertTrue(hours, hours.contains("11:00 - 18:00"));
        assertFalse(details.store.isOpen(details)); // the map pin's colour: closed at 22:00 on holidays, open until 23:00 on weekdays
    }

    @Test
    public void detailsCallDirectionsAndFavourite() throws Exception {
        SessionModel session = LoggedIn.as(backend, "911600016", "Rita"); // as the login callback stores it
        deviceAt(38.71, -9.14); // Lisbon: its store comes first
        RestaurantDetailsActivity details = firstStoreDetails(start());
        Screen.print(details, "restaurant-details");
        assertTrue(Screen.texts(details.getWindow().getDecorView()).contains("Rua Augusta 10"));

        // Both apps are registered before the taps, so the dial and directions intents each find
        // an activity that handles them.
        installApp("dialer", Intent.ACTION_DIAL, "tel");
        installApp("maps", Intent.ACTION_VIEW, "http");
        details.binding.phoneInfo.phoneContainer.performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:"));
        assertEquals("Directions", details.binding.navigationFab.getContentDescription().toString());
        details.binding.navigationFab.performClick();
        Intent maps = shadowOf(details).getNextStartedActivity();
        // 38.7107 does not appear in the device's 38.71, so the directions carry a coordinate
        // other than the device's own.
        assertTrue(String.valueOf(maps), maps.getDataString().contains("38.7107"));

        Toolbar toolbar = details.binding.toolbar.toolbar;
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        // 501 is the Lisbon store, listed first from this location, so the favourite saved is the
        // store whose details were opened.
        waitFor(() -> "501".equals(backend.state().accounts.get(session.getClient().getId()).favoriteStoreId));
    }
}
