package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.intro.register.mobile.RegisterMobileFragment;
import app.ui.registercode.RegisterCodeFragment;
import backend.State;
import pt.mcdonalds.android.ui.intro.gdpr.GDPRTermsAndConditionsActivity;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterFirstStepActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

/** Job 3: register a new account from the login screen: phone, SMS code, terms, personal data. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends IntroTest {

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

    @Test
    public void registersAndTheClubTabShowsTheNewUser() throws Exception {
        LoginActivity login = openLogin();
        RegisterFirstStepActivity first = sendPhone(login, "913000301");
        waitFor(() -> codeScreen(first) != null && codeScreen(first).isResumed());
        codeScreen(first).binding.includedLoginCode.passwordLayout.getEditText().setText(backend.lastCodeTo("913000301"));
        codeScreen(first).binding.includedLoginCode.sendButton.performClick();
        waitFor(() -> opened(first));

        GDPRTermsAndConditionsActivity terms = next(first, GDPRTermsAndConditionsActivity.class);
        waitFor(() -> shadowOf((WebView) terms.contentBinding.webView).getLastLoadDataWithBaseURL() != null);
        terms.contentBinding.webView.scrollTo(0, 1);
        terms.contentBinding.acceptButtonPanel.performClick();
        returnResult(first, terms);

        RegisterSecondStepActivity second = next(first, RegisterSecondStepActivity.class);
        second.binding.nameInput.getEditText().setText("Joana Nova");
        second.binding.emailInput.getEditText().setText("joana@example.com");
        second.binding.passwordInput.getEditText().setText("novaconta1");
        second.binding.birthdateYear.setSelection(second.yearAdapter.getPosition("1995"));
        shadowOf(Looper.getMainLooper()).idle();
        second.binding.birthdateMonth.setSelection(second.monthAdapter.getPosition("04"));
        shadowOf(Looper.getMainLooper()).idle();
        second.binding.birthdateDay.setSelection(second.dayAdapter.getPosition("21"));
        shadowOf(Looper.getMainLooper()).idle();
        second.binding.registerButton.performClick();
        waitFor(second::isFinishing);

        State.Account account = backend.state().byPhone("913000301");
        assertNotNull(account);
        assertEquals("Joana Nova", account.name);
        assertEquals("1995", account.year);
        assertEquals("21", account.day);
        assertNotNull(SessionDAO.getAccessToken(second));
        assertEquals("Joana Nova", UserDAO.loadUser(second).getName());

        returnResult(first, second);
        returnResult(login, first);
        assertTrue(login.isFinishing());
        assertFalse(shadowOf(login).getResultIntent().getBooleanExtra("IS_UNDERAGED", true));
        assertTrue(clubTexts(login).contains("Joana Nova"));
    }
}
