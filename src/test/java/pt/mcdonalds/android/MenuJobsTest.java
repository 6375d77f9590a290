/*
 * Starts the menu and the splash with different intents against the test backend and checks what
 * each start leads to. The menu helper builds the activity and then lets backend calls return.
 * shown looks up a tab's fragment by its tag and returns it only while it is visible. The tests
 * cover switching tabs, server texts replacing built-in strings and the maintenance path. They
 * also cover a session the server no longer knows, deep links with the app shortcut, and the
 * rating prompt after repeated launches.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import pt.mcdonalds.android.account.LoggedIn;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.ui.general.MaintenanceActivity;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/** The menu's jobs from the app's start: tabs, remote texts, maintenance, expired session, deep links, rating. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends BackendTest {

    /**
     * Fragment tags indexed by bottom navigation position, so TAGS[tab] names the fragment each
     * tab shows.
     */
    private static final String[] TAGS = {"NewsFragment", "IxvoTroFragment", "LanmeNexFragment", "GarveVelFragment", "RestaurantsFragment"};

    private static MenuActivity menu(Intent intent) throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        waitForBackend();
        return menu;
    }

    private static Fragment shown(MenuActivity menu, int tab) {
        Fragment fragment = menu.getSupportFragmentManager().findFragmentByTag(TAGS[tab]);
        // A fragment that exists but is not visible yields null, so the checks see only the
        // current tab.
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    @Test
    public void eachTabOpensFromTheBottomNavigation() throws Exception {
        MenuActivity menu = menu(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
        assertEquals(5, menu.binding.bottomNavigation.getItemsCount());
        assertNotNull(shown(menu, 0));
        // Visits tabs 1 to 4 and ends on 0, so every tab, including the first, is opened by a
        // click; the partnership banner must show only on tab 3.
        for (int tab : new int[] {1, 2, 3, 4, 0}) {
            menu.binding.bottomNavigation.getViewAtPosition(tab).performClick();
            waitForBackend();
            assertNotNull(TAGS[tab], shown(menu, tab));
            assertEquals(tab == 3, menu.binding.partnershipBanner.isShown());
            Screen.print(menu, "tab" + tab);
        }
    }

    @Test
    public void remoteTextsShowOnScreen() throws Exception {
        String served = backend.state().texts.get("toolbar_title_news");
        // the launcher's start fetches the texts
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForBackend();
        MenuActivity menu = menu(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
        // The served title differs from the built-in string, so finding it on screen shows that
        // the remote text replaced the resource.
        assertNotEquals(menu.getString(pt.mcdonalds.R.string.toolbar_title_news), served);
        List<String> texts = Screen.texts(menu.getWindow().getDecorView());
        assertTrue(served + " " + texts, texts.contains(served));
        // and the served setting of the bottom bar's titles ("1": always shown)
        assertEquals(AHBottomNavigation.TitleState.ALWAYS_SHOW, menu.binding.bottomNavigation.getTitleState());
    }

    @Test
    public void maintenanceOpensTheMaintenanceScreen() throws Exception {
        // Maintenance is a backend-wide switch, so the finally block turns it off even when an
        // assertion fails.
        backend.setMaintenance(true);
        try {
            // from the launcher: the splash's calls get 503, it opens the maintenance screen and, finishing, is paused
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> splash.get().isFinishing());
            // This controller is not opened through start, so it is torn down here by hand.
            splash.pause().stop().destroy();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
            Activity maintenance = Robolectric.buildActivity(MaintenanceActivity.class, next).setup().get();
            Screen.print(maintenance, "maintenance");
        } finally {
            backend.setMaintenance(false);
        }
    }

    @Test
    public void expiredSessionClearsItAndSaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SessionModel session = LoggedIn.as(backend, "912000121", "Ana Expirada");
        synchronized (backend.state()) {
            // Deleting the token on the server alone leaves the app holding a session the backend
            // rejects.
            backend.state().sessions.remove(session.getAccessToken());
        }

        MenuActivity menu = menu(new Intent(app, MenuActivity.class).putExtra("menu:tab", 2));
        // The test waits for the app to drop the token, then checks that the stored user is gone
        // too, then looks for the expiry message in the latest dialog.
        waitFor(() -> !SessionDAO.hasAccessToken(app));
        assertNull(UserDAO.loadUser(app));
        waitForBackend();
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(menu.getString(pt.mcdonalds.R.string.error_token_expired_message)));
        Screen.print(menu, "expired");
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mcdonaldspt://restaurantes"));
        MenuActivity menu = menu(link.setClass(RuntimeEnvironment.getApplication(), MenuActivity.class));
        assertNotNull(shown(menu, 4));
        assertFalse(shown(menu, 0) != null);

        // The scheme extra carries a deep link to the splash, a different path from the menu's
        // view intent above.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("scheme", "mcdonaldspt://lanmenex/pontos");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // the splash registers the "qrcode" shortcut, which opens the club tab
        ShortcutInfo qrcode = splash.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("qrcode", qrcode.getId());
        // The shortcut's own intent opens a menu that shows tab 2.
        assertNotNull(shown(menu(qrcode.getIntent()), 2));
        shadowOf(splash).clearNextStartedActivities();
        // the stack goes out through startActivitiesAsUser, which Robolectric does not record: no lone menu start
        splash.findViewById(pt.mcdonalds.R.id.logo).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rateDialogOnTheFifthLaunch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Four launches show no dialog, and the fifth shows it; the stored launch count is then
        // back at 0, read with -1 as default so a missing key would fail.
        for (int launch = 1; launch <= 4; launch++) {
            menu(new Intent(app, MenuActivity.class));
            assertNull(ShadowDialog.getLatestDialog());
        }
        menu(new Intent(app, MenuActivity.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, app.getSharedPreferences("tp_rate_app", Context.MODE_PRIVATE).getLong("launch_count", -1));
    }
}
