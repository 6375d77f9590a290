package pt.mcdonalds.android;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.State;

/** Base of the tests of the member's screens: a logged-in member, screens closed after each test, dialog taps. */
public abstract class MemberTest extends BackendTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A member with points, logged in. */
    static State.Account loggedIn(String phone, int points) {
        return logIn(member(phone, points));
    }

    /** A member with points in the backend. */
    static State.Account member(String phone, int points) {
        State.Account a = backend.createAccount(phone, "secret12", "Rita Lopes");
        synchronized (backend.state()) {
            backend.state().addEntry(a, 1, points, null);
        }
        return a;
    }

    /** Stores the member's session the way LoginCallback does. */
    static State.Account logIn(State.Account a) {
        logIn(a.phone);
        return a;
    }

    /** Opens a screen as Android would for this intent; it is closed after the test, so its presenter leaves the event bus. */
    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }
}
