/*
 * The login screen's Facebook button is tested with two users. The first user's token hash matches
 * an existing account, so the login finishes and the club tab names the member. The second user
 * has no account, so login opens the first registration step carrying the Facebook token and the
 * profile's name and email. signInWithFacebook sets the Graph profile, clears any current access
 * token and opens login. It then clicks the button and feeds the started Facebook intent back as a
 * RESULT_OK result.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.internal.GraphStandIn;
import com.facebook.login.LoginStandIn;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import backend.State;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterFirstStepActivity;

/** Job 2: the login screen's Facebook button; a known account logs in, an unknown one goes to registration pre-filled. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends IntroTest {

    /** Taps the Facebook button and answers the Facebook login the app starts as the stand-in user. */
    private LoginActivity signInWithFacebook(String id, String first, String last) throws Exception {
        // This profile is what the Graph call returns, and the name and email checked at
        // registration come from it.
        GraphStandIn.setUser(new JSONObject().put("id", id).put("first_name", first).put("last_name", last)
                .put("name", first + " " + last).put("email", first.toLowerCase() + "@example.com").put("birthday", "03/14/1992"));
        AccessToken.setCurrentAccessToken(null); // a new install: no Facebook session (the SDK's is JVM-wide)
        LoginActivity login = openLogin();
        login.binding.facebookButton.performClick();
        Intent facebook = shadowOf(login).getNextStartedActivity();
        // The result data is built from the started intent itself, so it answers that exact
        // request.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, LoginStandIn.resultFor(facebook));
        return login;
    }

    @Test
    public void aKnownAccountLogsIn() throws Exception {
        State.Account account = backend.createAccount("914000201", "facebook1", "Rita Face");
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("stand-in-token-7001".getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) hex.append(String.format("%02x", b));
        // facebookId is the first 15 hex digits of SHA-256 over the token the login gives user
        // 7001. The other test shows the token takes this form for user 7002. That is how the
        // login, asserted below, finds this account.
        account.facebookId = hex.substring(0, 15);
        LoginActivity login = signInWithFacebook("7001", "Rita", "Face");
        waitFor(login::isFinishing);
        assertNotNull(SessionDAO.getAccessToken(login));
        assertTrue(clubTexts(login).contains("Rita Face"));
    }

    @Test
    public void anUnknownAccountOpensRegistrationPrefilled() throws Exception {
        LoginActivity login = signInWithFacebook("7002", "Vasco", "Novo");
        // With no matching account, login opens another screen instead of finishing.
        waitFor(() -> opened(login));
        RegisterFirstStepActivity first = next(login, RegisterFirstStepActivity.class);
        assertEquals("stand-in-token-7002", first.facebookAccessToken);
        assertEquals("Vasco Novo", UserDAO.loadUser(first).getName());
        assertEquals("vasco@example.com", UserDAO.loadUser(first).getEmail());
    }
}
