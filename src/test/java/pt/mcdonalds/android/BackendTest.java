package pt.mcdonalds.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.ui.warning.SharedWarningDialogFragment;
import backend.BackendServer;
import pt.mcdonalds.android.dao.model.SessionModel;

/**
 * Base of the tests that run the app: one backend replacement for the JVM, which the app reaches
 * through the app.api.base.url setting, and helpers that let the app's background calls come back.
 */
public abstract class BackendTest {

    protected static BackendServer backend;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
    }

    /**
     * Frames come as the clock moves, as on a device: the lists' and panels' scroll animations
     * repost themselves each frame, which on a frozen clock would never end.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The app puts Spongy Castle first in the JVM-wide provider list; each test's app adds it again. */
    @After
    public void removeSpongyCastle() {
        Security.removeProvider("SC");
    }

    /** Opens a screen as Android would for this intent; it is closed after the test, so its presenter leaves the event bus. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Logs the account in at the backend and stores the session as the app's LoginCallback does: the token, then the user. */
    public static SessionModel logIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        SessionModel session = new Gson().fromJson(backend.sessionJson(backend.login(phone)), SessionModel.class);
        SessionDAO.saveAccessToken(context, session.getAccessToken());
        UserDAO.storeUser(context, session.getClient());
        return session;
    }

    /** Runs the main looper while the app's calls to the backend come back, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the app's pending calls to the backend come back and the screen settle. */
    protected static void waitForBackend() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the shared warning dialog the screen shows under this tag, and taps its OK or cancel button. */
    protected static void press(Activity activity, String tag, boolean ok) throws InterruptedException {
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(tag) != null);
        SharedWarningDialogFragment dialog = (SharedWarningDialogFragment) fragments.findFragmentByTag(tag);
        (ok ? dialog.binding.buttons.saveButton : dialog.binding.buttons.cancelButton).performClick();
        waitForBackend();
    }
}
