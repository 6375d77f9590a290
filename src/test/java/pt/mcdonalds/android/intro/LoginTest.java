/*
 * Drives the login screen end to end against the test backend held by the IntroTest base. An
 * account is first created on the backend, then the login activity is opened and the credentials
 * are entered through the enter helper. The outcome is read back from the activity, the stored
 * session and user, and the club tab's texts. One test follows a successful login; the other
 * checks a blank password rejected locally and then a wrong one rejected by the server, on the
 * same screen.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import pt.mcdonalds.R;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;

/** Job 1: log in with phone and password from the club tab's login button. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends IntroTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logsInFromTheClubTab() throws Exception {
        backend.createAccount("912000101", "segredo1", "Ana Login");
        LoginActivity login = openLogin();
        waitForBackend();
        Screen.print(login, "login");
        // The field bound as passwordLayout shows its text plainly, while the one bound as
        // usernameLayout is masked; the other tests type the phone into the first and see the
        // credential error on the second.
        assertFalse(login.binding.passwordLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(login.binding.usernameLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each of the five buttons must have rendered some text.
        for (View button : new View[] {login.binding.facebookButton, login.binding.enterButton, login.binding.createAccountButton, login.binding.recoverPasswordButton, login.binding.termsButton}) {
            assertFalse(Screen.texts(button).isEmpty());
        }
        enter(login, "912000101", "segredo1");
        // A successful login finishes the activity, so the session checks below run only after it
        // is done.
        waitFor(login::isFinishing);
        assertNotNull(SessionDAO.getAccessToken(login));
        assertEquals("Ana Login", UserDAO.loadUser(login).getName());
        assertTrue(clubTexts(login).contains("Ana Login"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreShown() throws Exception {
        backend.createAccount("912000102", "segredo2", "Rui Errado");
        LoginActivity login = openLogin();
        // A password of two spaces is rejected with the local invalid-data message, checked below.
        enter(login, "912000102", "  ");
        waitForBackend();
        assertEquals(login.getString(R.string.intro_login_invalid_data_error_message), dialogText(login, "LoginActivity:ERROR"));
        // Removed at once with commitNow so the tag is free; otherwise the wait below would find
        // this first dialog and return before the server answers.
        login.getSupportFragmentManager().beginTransaction().remove(login.getSupportFragmentManager().findFragmentByTag("LoginActivity:ERROR")).commitNow();

        enter(login, "912000102", "outra");
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity:ERROR") != null);
        waitForBackend();
        assertEquals("Telemóvel ou password inválidos.", dialogText(login, "LoginActivity:ERROR"));
        // The server's message is also set as the error of the masked field.
        assertEquals("Telemóvel ou password inválidos.", String.valueOf(login.binding.usernameLayout.getError()));
        assertFalse(login.isFinishing());
        assertNull(SessionDAO.getAccessToken(login));
    }
}
