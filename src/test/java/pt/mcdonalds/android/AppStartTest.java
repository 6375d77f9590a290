package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/**
 * The app's start as Android runs it: the Application, the launcher, its two-second splash, then
 * the menu. Also the README's start command: it prints the screen that shows and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTest {

    @Test
    public void splashOpensTheMenuAfterItsDelay() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof McDonaldsApplication);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(splash.get().findViewById(R.id.logo));
        Screen.print(splash.get(), "splash");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // The feed shows once the loading animation has played its last run (about 1.4 s).
        NewsTest.openNews(menu);
        Screen.print(menu, "start");
    }
}
