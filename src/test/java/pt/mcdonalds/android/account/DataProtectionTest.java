/*
 * Opens DataProtectionActivity for a logged-in account whose app has been started, and drives its
 * requests through their confirmation dialogs. Each dialog is found by tag and answered with the
 * inherited press helper. Export and port each add one request to the account in backend state.
 * Forget removes the account or marks it deleted, clears the access token, and starts
 * MenuActivity.
 */
package pt.mcdonalds.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.dao.SessionDAO;
import backend.State;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.dataprotection.DataProtectionActivity;

/** Job 26: the data-protection requests, each confirmed in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DataProtectionTest extends BackendTest {

    /**
     * LoggedIn.started creates the account only if the phone is new, logs in and runs the splash.
     * The screen is built after that, and the method waits for the backend before returning.
     */
    private static DataProtectionActivity open(String phone) throws Exception {
        LoggedIn.started(backend, phone, "Sara Dados");
        DataProtectionActivity d = Robolectric.buildActivity(DataProtectionActivity.class).setup().get();
        waitForBackend();
        return d;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportAndPortAreRequested() throws Exception {
        DataProtectionActivity d = open("912000701");
        for (int button : new int[] {R.id.data_protection_forget_button, R.id.data_protection_export_button, R.id.data_protection_port_button}) {
            assertEquals(2, Screen.texts(d.findViewById(button)).size());   // its title and what it does
        }
        Screen.print(d, "data-protection");
        // The account is fetched before the clicks, and the count of its gdprRequests is read
        // later on that same object.
        State.Account a = backend.state().byPhone("912000701");
        d.findViewById(R.id.data_protection_export_button).performClick();
        press(d, "ExportAccount", true);
        waitFor(() -> d.getSupportFragmentManager().findFragmentByTag("ExportSuccess") != null);
        d.findViewById(R.id.data_protection_port_button).performClick();
        press(d, "PortAccount", true);
        waitFor(() -> d.getSupportFragmentManager().findFragmentByTag("PortSuccess") != null);
        // Two requests: one from export and one from port.
        assertEquals(2, a.gdprRequests.size());
    }

    @Test
    public void forgetDeletesTheAccountAndLogsOut() throws Exception {
        DataProtectionActivity d = open("912000702");
        d.findViewById(R.id.data_protection_forget_button).performClick();
        press(d, "ForgetAccount", true);
        press(d, "DeletedSuccess", true);
        // Either outcome counts as deleted: the account is gone from the state, or it is still
        // there with deleted set.
        assertTrue(backend.state().byPhone("912000702") == null || backend.state().byPhone("912000702").deleted);
        assertNull(SessionDAO.getAccessToken(d));
        assertEquals(MenuActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}
