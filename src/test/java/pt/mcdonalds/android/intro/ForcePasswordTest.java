/*
 * Covers an account flagged to change its password at login. logInFlagged sets the flag, sends
 * phone and password, and waits for login to open the change screen. At that point the backend
 * already has one session, but the app has stored no access token. Sending a new password clears
 * the flag, changes the hash and stores the token; once the result returns to login, login
 * finishes and the club tab shows the member. Logging out instead closes the session and keeps the
 * flag. Login is then back with an empty password field and no token.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.SessionDAO;
import app.intro.forcepassword.screen.ForcePasswordFragment;
import backend.State;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.intro.login.forcepasswordchange.ForcePasswordChangeActivity;

/** Job 4: an account flagged to change its password changes it after login, or logs out. */
@RunWith(RobolectricTestRunner.class)
public class ForcePasswordTest extends IntroTest {

    /**
     * The form lives in a fragment tagged ForcePasswordChange, and the cast fails if any other
     * fragment has that tag.
     */
    private ForcePasswordFragment screen(ForcePasswordChangeActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("ForcePasswordChange");
        return (ForcePasswordFragment) f;
    }

    /** The account flagged to change its password, its phone and password entered at login, which opens the next screen. */
    private LoginActivity logInFlagged(State.Account account, String password) throws InterruptedException {
        // The flag is set on the backend's account object before the phone and password are sent.
        account.forcePasswordChange = true;
        LoginActivity login = openLogin();
        enter(login, account.phone, password);
        waitFor(() -> opened(login));
        return login;
    }

    @Test
    public void changesThePasswordAndIsLoggedIn() throws Exception {
        State.Account account = backend.createAccount("912000401", "antiga1", "Eva Forcada");
        // The old hash is kept so the test can show below that the stored hash changed.
        String oldHash = account.passwordHash;
        LoginActivity login = logInFlagged(account, "antiga1");
        // Login has succeeded at the backend, but no token is stored while the change is pending.
        assertNull(SessionDAO.getAccessToken(login));

        ForcePasswordChangeActivity change = next(login, ForcePasswordChangeActivity.class);
        Screen.print(change, "force-password");
        screen(change).binding.singleInputLayout.inputLayout.getEditText().setText("novinha1");
        screen(change).binding.singleInputLayout.sendButton.performClick();
        waitFor(change::isFinishing);
        assertFalse(account.forcePasswordChange);
        assertNotEquals(oldHash, account.passwordHash);
        assertNotNull(SessionDAO.getAccessToken(login));

        returnResult(login, change);
        assertTrue(login.isFinishing());
        assertTrue(clubTexts(login).contains("Eva Forcada"));
    }

    @Test
    public void logoutLeavesTheAccountUnchanged() throws Exception {
        State.Account account = backend.createAccount("912000402", "antiga2", "Tiago Sai");
        LoginActivity login = logInFlagged(account, "antiga2");
        // Login opened a backend session even though the app holds no token yet.
        assertEquals(1, sessionsOf(account));

        ForcePasswordChangeActivity change = next(login, ForcePasswordChangeActivity.class);
        screen(change).binding.logoutButton.performClick();
        waitFor(change::isFinishing);
        // Logging out from the change screen closes that session in the backend.
        assertEquals(0, sessionsOf(account));
        assertTrue(account.forcePasswordChange);

        returnResult(login, change);
        // Login stays open for another attempt rather than finishing as it does after a change.
        assertFalse(login.isFinishing());
        assertEquals("", login.binding.passwordLayout.getText().toString());
        assertNull(SessionDAO.getAccessToken(login));
    }
}
