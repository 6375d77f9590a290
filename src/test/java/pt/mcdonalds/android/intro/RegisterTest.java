/*
 * Registers a new account through both registration steps, starting from login. The IntroTest
 * helpers drive the phone and code step; this test fills the personal data step and submits it.
 * The result is checked in three places: the backend's stored account, the local session and user,
 * and the club tab once the step results are passed back to login.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import backend.State;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterFirstStepActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

/** Job 3: register a new account from the login screen: phone, SMS code, terms, personal data. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends IntroTest {

    @Test
    public void registersAndTheClubTabShowsTheNewUser() throws Exception {
        LoginActivity login = openLogin();
        RegisterFirstStepActivity first = sendPhone(login, "913000301");
        RegisterSecondStepActivity second = toSecondStep(first, "913000301");
        second.binding.nameInput.getEditText().setText("Joana Nova");
        second.binding.emailInput.getEditText().setText("joana@example.com");
        second.binding.passwordInput.getEditText().setText("novaconta1");
        birthdate(second, "1995", "04", "21");
        // Lets pending backend work settle before the screen is printed and submitted.
        waitForBackend();
        Screen.print(second, "register-step3");
        second.binding.registerButton.performClick();
        waitFor(second::isFinishing);

        // The birthdate is stored as separate year and day fields on the backend's account.
        State.Account account = backend.state().byPhone("913000301");
        assertNotNull(account);
        assertEquals("Joana Nova", account.name);
        assertEquals("1995", account.year);
        assertEquals("21", account.day);
        assertNotNull(SessionDAO.getAccessToken(second));
        assertEquals("Joana Nova", UserDAO.loadUser(second).getName());

        // Results go back in order, from the second step to the first and from the first to login,
        // as each caller receives them.
        returnResult(first, second);
        returnResult(login, first);
        assertTrue(login.isFinishing());
        // The default of true makes the assertion fail when the extra is missing as well as when
        // it is true; a 1995 birth year is an adult.
        assertFalse(shadowOf(login).getResultIntent().getBooleanExtra("IS_UNDERAGED", true));
        assertTrue(clubTexts(login).contains("Joana Nova"));
    }
}
