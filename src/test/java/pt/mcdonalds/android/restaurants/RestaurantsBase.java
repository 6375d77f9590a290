package pt.mcdonalds.android.restaurants;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.internal.MapsStandIn;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.dao.RestaurantsDAO;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import restaurants.RestaurantsFragment;

/** The restaurants tab from the app's start: a fresh install, the device's location, the map's stores. */
public abstract class RestaurantsBase extends BackendTest {

    /** A fresh install: the list's timestamp lives in a static that outlasts a test's app (the event bus is fresh per app). */
    @Before
    public void freshInstall() {
        RestaurantsDAO.lastModified = null;
    }

    MenuActivity start() {
        return start(MenuActivity.class, null);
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
