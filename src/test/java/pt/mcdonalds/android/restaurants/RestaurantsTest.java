package pt.mcdonalds.android.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.internal.MapsStandIn;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import app.dao.RestaurantsDAO;
import app.restaurants.list.RestaurantsListFragment;
import app.restaurants.list.StoreListAdapter;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import app.restaurants.filters.FilterSliderDialogFragment;
import app.restaurants.filters.FiltersFragment;
import pt.mcdonalds.android.ui.menu.restaurants.filters.FiltersActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.Gson;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;
import restaurants.RestaurantsFragment;

/** The restaurants tab (map, list, search), its fallback list and its filters; RestaurantDetailsTest has the details. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsTest extends BackendTest {

    /** A fresh install: the list's event and timestamp live in statics that outlast a test's app. */
    @Before
    public void freshInstall() {
        FirebaseApp.clearInstancesForTest(); // for the next test's app
        EventBus.getDefault().removeAllStickyEvents();
        RestaurantsDAO.lastModified = null;
    }

    /** The app's screens leave the bus as Android would end them, so the next test's app is alone on it. */
    @After
    public void closeApp() {
        if (menu != null) {
            menu.pause().stop().destroy();
        }
    }

    private ActivityController<MenuActivity> menu;

    MenuActivity start() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup();
        return menu.get();
    }

    /** The device's location through Robolectric's LocationManager, with the permission granted. */
    static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** The app's start on the restaurants tab (tab 4), as a tap on the bottom bar opens it. */
    static RestaurantsFragment restaurantsTab(MenuActivity menu) throws InterruptedException {
        waitForBackend();
        menu.binding.bottomNavigation.setCurrentItem(4);
        waitForBackend();
        return (RestaurantsFragment) menu.getSupportFragmentManager().findFragmentByTag("RestaurantsFragment");
    }

    static List<String> storesOnMap() {
        List<String> ids = new ArrayList<>();
        for (Marker marker : MapsStandIn.lastMap().getMarkers()) {
            if (marker.getSnippet() != null) {
                ids.add(marker.getSnippet());
            }
        }
        return ids;
    }

    static void tap(RestaurantsFragment tab, int action) throws InterruptedException {
        tab.onMenuItemClick(tab.toolbar.getMenu().findItem(action));
        waitForBackend();
    }

    @Test
    public void mapThenListByDistanceThenSearch() throws Exception {
        deviceAt(41.15, -8.61); // Porto: the list's order is by distance, not by name
        MenuActivity menu = start();
        RestaurantsFragment tab = restaurantsTab(menu);
        assertEquals(Arrays.asList("502", "501"), storesOnMap()); // the active stores of conteudos/restaurantes
        Screen.print(menu, "restaurants-map");

        tap(tab, R.id.action_list);
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.indexOf("Porto Avenida") < texts.indexOf("Lisboa Baixa"));
        assertTrue(texts.toString(), texts.get(texts.indexOf("Porto Avenida") + 1).startsWith("88 m"));

        tap(tab, R.id.action_search);
        SearchView search = (SearchView) tab.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("lisboa", true);
        waitForBackend();
        texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Lisboa Baixa"));
        assertFalse(texts.toString(), texts.contains("Porto Avenida"));

        tap(tab, R.id.action_map);
        assertEquals(null, tab.getChildFragmentManager().findFragmentByTag("RestaurantsListFragment"));
        assertTrue(tab.mapFragment.isVisible());
    }

    @Test
    public void bundledListWhenTheCallFails() throws Exception {
        JsonElement stores = backend.state().content.remove("restaurants"); // conteudos/restaurantes now fails
        try {
            deviceAt(38.71, -9.14);
            MenuActivity menu = start();
            RestaurantsFragment tab = restaurantsTab(menu);
            assertEquals(new HashSet<>(Arrays.asList("101", "102", "103")), new HashSet<>(storesOnMap())); // raw/restaurants_list
            tap(tab, R.id.action_list);
            assertTrue(Screen.texts(tab.getView()).contains("Central Square"));
        } finally {
            backend.state().content.add("restaurants", stores);
        }
    }

    /** Opens the filters from the tab's button, lets the change act on them, applies them. */
    static void filter(MenuActivity menu, RestaurantsFragment tab, java.util.function.Consumer<FiltersFragment> change) throws Exception {
        tab.binding.filtersFab.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup();
        waitForBackend();
        FiltersFragment fragment = (FiltersFragment) filters.get().getSupportFragmentManager().findFragmentByTag("FiltersFragment");
        change.accept(fragment);
        waitForBackend();
        fragment.binding.servicesSaveButton.performClick();
        waitForBackend();
        assertTrue(filters.get().isFinishing());
        filters.pause().stop().destroy();
    }

    @Test
    public void servicesAndOpeningTimeFilterListAndMap() throws Exception {
        deviceAt(41.15, -8.61);
        MenuActivity menu = start();
        RestaurantsFragment tab = restaurantsTab(menu);
        tap(tab, R.id.action_list);
        filter(menu, tab, f -> f.binding.servicesRecycler.getChildAt(5).performClick()); // Wi-Fi
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Lisboa Baixa"));
        assertFalse(texts.toString(), texts.contains("Porto Avenida"));

        filter(menu, tab, f -> {
            f.onMenuItemClick(f.toolbar.getMenu().findItem(R.id.action_clean));
            f.binding.openUntilTimeText.performClick(); // the opening-time slider
            f.getFragmentManager().executePendingTransactions();
            FilterSliderDialogFragment slider = (FilterSliderDialogFragment) f.getFragmentManager().findFragmentByTag("SliderDialogFragment");
            slider.binding.circularSeekBar.setProgress(5); // open until 1 h: only the all-night store
            slider.binding.dialogControlButtons.saveButton.performClick();
            f.getFragmentManager().executePendingTransactions();
        });
        texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Porto Avenida"));
        assertFalse(texts.toString(), texts.contains("Lisboa Baixa"));
        tap(tab, R.id.action_map);
        assertEquals(Arrays.asList("502"), storesOnMap());
    }

    @Test
    public void detailsCallDirectionsAndFavourite() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend.createAccount("911600016", "segredo1", "Rita");
        SessionModel session = new Gson().fromJson(backend.sessionJson(backend.login("911600016")), SessionModel.class);
        SessionDAO.saveAccessToken(context, session.getAccessToken()); // as the login callback stores it
        UserDAO.storeUser(context, session.getClient());
        deviceAt(38.71, -9.14); // Lisbon: its store comes first
        MenuActivity menu = start();
        RestaurantsFragment tab = restaurantsTab(menu);
        tap(tab, R.id.action_list);
        RestaurantsListFragment list = (RestaurantsListFragment) tab.getChildFragmentManager().findFragmentByTag("RestaurantsListFragment");
        ((StoreListAdapter.StoreViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.infoContainer.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        RestaurantDetailsActivity details = Robolectric.buildActivity(RestaurantDetailsActivity.class, intent).setup().get();
        waitForBackend();
        Screen.print(details, "restaurant-details");
        assertTrue(Screen.texts(details.getWindow().getDecorView()).contains("Rua Augusta 10"));

        installApp("dialer", Intent.ACTION_DIAL, "tel");
        installApp("maps", Intent.ACTION_VIEW, "http");
        details.binding.phoneInfo.phoneContainer.performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:"));
        details.binding.navigationFab.performClick();
        Intent maps = shadowOf(details).getNextStartedActivity();
        assertTrue(String.valueOf(maps), maps.getDataString().contains("38.7107"));

        Toolbar toolbar = details.binding.toolbar.toolbar;
        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        waitFor(() -> "501".equals(backend.state().accounts.get(session.getClient().getId()).favoriteStoreId));
    }

    /** A dialer or maps app on the device, for the app's intent checks. */
    static void installApp(String name, String action, String scheme) throws Exception {
        ComponentName app = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(app, filter);
    }
}
