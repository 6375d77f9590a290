package pt.mcdonalds.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import pt.mcdonalds.android.ui.menu.vouchers.VouchersActivity;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/** Job 30: a push message shows its notification on the app's channel; its tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends BackendTest {

    /** Delivers a data message to the app's service as firebase-messaging does, and returns the notification posted. */
    private static Notification deliver(String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager shadow = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        int before = shadow.size();
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("title", "Novidade");
        bundle.putString("body", "Um menu novo");
        bundle.putString("color", "#FF0000");
        if (scheme != null) bundle.putString("scheme", scheme);
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        assertEquals(before + 1, shadow.size());
        return shadow.getAllNotifications().get(before);
    }

    private static Intent tap(Notification n) throws Exception {
        n.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messageShowsItsNotificationAndTheTapOpensTheScreenOfItsScheme() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();   // the app's start makes the channel
        Notification n = deliver("mcdonaldspt://vouchers");
        assertEquals("general", n.getChannelId());
        assertEquals("Novidade", shadowOf(n).getContentTitle().toString());
        assertEquals("Um menu novo", shadowOf(n).getContentText().toString());
        assertEquals(0xFFFF0000, n.color);
        Intent opened = tap(n);
        assertEquals(VouchersActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Without a scheme the tap opens the splash; the splash started with a scheme extra opens that screen. */
    @Test
    public void withoutSchemeTheSplashOpensAndTheSplashFollowsASchemeExtra() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent opened = tap(deliver(null));
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

        Intent background = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("scheme", "mcdonaldspt://menu");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, background).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A scheme with no screen for the router to read (no host) keeps the splash as the tap's target. */
    @Test
    public void aSchemeWithNoHostOpensTheSplash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SplashActivity.class.getName(), tap(deliver("mcdonaldspt:menu")).getComponent().getClassName());
    }
}
