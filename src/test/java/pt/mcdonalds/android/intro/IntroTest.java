package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.State;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.intro.register.mobile.RegisterMobileFragment;
import app.ui.registercode.RegisterCodeFragment;
import pt.mcdonalds.android.ui.intro.gdpr.GDPRTermsAndConditionsActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterFirstStepActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;
import app.ui.warning.SharedWarningDialogFragment;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.club.ClubTabTest;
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
        ClubTabTest.club(menu.get()).binding.loginInfo.title.performClick();
        return next(menu.get(), LoginActivity.class);
    }

    /** The club tab after the user comes back to it from the finished login screen. */
    protected String clubTexts(Activity login) throws InterruptedException {
        returnResult(menu.get(), login);
        waitForBackend();
        return Screen.texts(ClubTabTest.club(menu.get()).getView()).toString();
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

    /** A second passes, as between a person's taps (the app drops taps less than a second apart). */
    protected static void aMomentLater() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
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
    protected static String dialogText(FragmentActivity activity, String tag) {
        SharedWarningDialogFragment dialog = (SharedWarningDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog.binding.topText.getText().toString();
    }

    /** Login's "create account", the phone typed and the terms box ticked, sent. */
    protected RegisterFirstStepActivity sendPhone(LoginActivity login, String phone) {
        login.binding.createAccountButton.performClick();
        RegisterFirstStepActivity first = next(login, RegisterFirstStepActivity.class);
        RegisterMobileFragment mobile = (RegisterMobileFragment) first.getSupportFragmentManager().findFragmentByTag("RegisterMobileFragment");
        mobile.binding.inputLayout.passwordLayout.getEditText().setText(phone);
        long now = SystemClock.uptimeMillis();
        mobile.binding.checkableText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mobile.binding.checkableText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(mobile.binding.checkableText.isActivated());
        mobile.binding.inputLayout.sendButton.performClick();
        return first;
    }

    protected static RegisterCodeFragment codeScreen(RegisterFirstStepActivity first) {
        return (RegisterCodeFragment) first.getSupportFragmentManager().findFragmentByTag("RegisterCodeFragment");
    }

    /** The birth date picked in the second step's spinners, one after another. */
    protected static void birthdate(RegisterSecondStepActivity second, String year, String month, String day) {
        second.binding.birthdateYear.setSelection(second.yearAdapter.getPosition(year));
        shadowOf(Looper.getMainLooper()).idle();
        second.binding.birthdateMonth.setSelection(second.monthAdapter.getPosition(month));
        shadowOf(Looper.getMainLooper()).idle();
        second.binding.birthdateDay.setSelection(second.dayAdapter.getPosition(day));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code typed, the terms accepted: the second step. */
    protected RegisterSecondStepActivity toSecondStep(RegisterFirstStepActivity first, String phone) throws InterruptedException {
        waitFor(() -> codeScreen(first) != null && codeScreen(first).isResumed());
        codeScreen(first).binding.includedLoginCode.passwordLayout.getEditText().setText(backend.lastCodeTo(phone));
        aMomentLater();
        codeScreen(first).binding.includedLoginCode.sendButton.performClick();
        waitFor(() -> opened(first));
        GDPRTermsAndConditionsActivity terms = next(first, GDPRTermsAndConditionsActivity.class);
        waitFor(() -> shadowOf((WebView) terms.contentBinding.webView).getLastLoadDataWithBaseURL() != null);
        terms.contentBinding.webView.scrollTo(0, 1);
        terms.contentBinding.acceptButtonPanel.performClick();
        returnResult(first, terms);
        return next(first, RegisterSecondStepActivity.class);
    }
}
