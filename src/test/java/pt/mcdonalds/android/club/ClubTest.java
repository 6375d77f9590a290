package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/** Club tests' base: a member logged in as the app's login path stores it, and the menu on tab 2. */
public abstract class ClubTest extends BackendTest {

    /** The realtime database stand-in is JVM-wide: each test starts on an empty tree. */
    @After
    public void resetRealtimeDatabase() {
        FirebaseDatabase.reset();
    }

    protected State.Account member(String phone, int points) {
        State.Account a = backend.createAccount(phone, "segredo1", "Rita Sousa");
        if (points > 0) {
            synchronized (backend.state()) { backend.state().addEntry(a, 1, points, "Pontos de teste"); }
        }
        return a;
    }

    /** Starts, as Android would, the screen the last click opened (it must be of that class). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected static MenuActivity clubTab() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("menu:tab", 2);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        waitForBackend();
        return menu;
    }
}
