package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.State;
import app.menu.lanmenex.ui.LanmeNexFragment;
import app.ui.warning.SharedWarningDialogFragment;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/** The login and register screens as a user reaches them: the club tab's login button first. */
public abstract class IntroTest extends BackendTest {

    protected ActivityController<MenuActivity> menu;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final List<Activity> callers = new ArrayList<>();

    /** The menu on the club tab, its login button clicked: the login screen it opens. */
    protected LoginActivity openLogin() throws InterruptedException {
        menu = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("menu:tab", 2)).setup();
        controllers.put(menu.get(), menu);
        waitForBackend();
        club().binding.loginInfo.title.performClick();
        return next(menu.get(), LoginActivity.class);
    }

    protected LanmeNexFragment club() {
        for (Fragment f : menu.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LanmeNexFragment) return (LanmeNexFragment) f;
        }
        throw new AssertionError("no club tab");
    }

    /** The club tab after the user comes back to it from the finished login screen. */
    protected String clubTexts(Activity login) throws InterruptedException {
        returnResult(menu.get(), login);
        waitForBackend();
        return Screen.texts(club().getView()).toString();
    }

    protected static void enter(LoginActivity login, String phone, String password) {
        login.binding.passwordLayout.getEditText().setText(phone);
        login.binding.usernameLayout.getEditText().setText(password);
        login.binding.enterButton.performClick();
    }

    /** Starts, as Android would, the screen this one opened last (it must be of that class); this one goes behind it. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        controllers.get(from).pause();
        ActivityController<T> opened = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        controllers.get(from).stop();
        controllers.put(opened.get(), opened);
        callers.add(from);
        return opened.get();
    }

    /** The screen that opened the last one. */
    protected Activity lastCaller() {
        return callers.get(callers.size() - 1);
    }

    protected static boolean opened(Activity from) {
        return shadowOf(from).peekNextStartedActivity() != null;
    }

    /** The account's open sessions in the backend. */
    protected static long sessionsOf(State.Account account) {
        return backend.state().sessions.values().stream().filter(s -> s.accountId.equals(account.id)).count();
    }

    /** Closes a finished screen: its result goes back to the screen that opened it, which comes to the front. */
    protected void returnResult(Activity caller, Activity finished) {
        assertEquals(true, finished.isFinishing());
        controllers.get(finished).pause();
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        controllers.get(caller).restart().start().resume();
        controllers.remove(finished).stop().destroy();
    }

    /** The text of the warning dialog shown under that tag. */
    protected static String dialogText(FragmentManager fm, String tag) {
        SharedWarningDialogFragment dialog = (SharedWarningDialogFragment) fm.findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog.binding.topText.getText().toString();
    }

    /** Clicks the OK (or the dialog's own positive) button of the warning dialog under that tag. */
    protected static void confirmDialog(FragmentManager fm, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        ((SharedWarningDialogFragment) fm.findFragmentByTag(tag)).binding.buttons.saveButton.performClick();
    }

    protected static String dialogText(FragmentActivity activity, String tag) {
        return dialogText(activity.getSupportFragmentManager(), tag);
    }
}
