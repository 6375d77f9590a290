/*
 * Covers logging in with an account that has not accepted the current terms. The login leads to
 * the terms screen, whose web view must show the current version before the user acts. Accepting
 * asks for an e-mail when the account has none and saves both on the backend. Refusing, after a
 * confirming dialog, deletes the account and leaves login with a message and no session. The last
 * test opens the plain terms screen from the login button.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.SessionDAO;
import app.ui.warning.SharedWarningDialogFragment;
import backend.State;
import pt.mcdonalds.android.ui.intro.gdpr.GDPRTermsAndConditionsActivity;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.menu.news.settings.terms.TermsAndConditionsActivity;

/** Job 6 at login: a user who has not accepted the current terms accepts or refuses them; job 7 from login. */
@RunWith(RobolectricTestRunner.class)
public class TermsAtLoginTest extends IntroTest {

    /**
     * Shared start of the first two tests: logs in, waits for login to open the terms screen and
     * for the web view to load its data, and checks that the data holds "Versão 3".
     */
    private GDPRTermsAndConditionsActivity loginToTerms(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        enter(login, phone, password);
        waitFor(() -> opened(login));
        GDPRTermsAndConditionsActivity terms = next(login, GDPRTermsAndConditionsActivity.class);
        // The cast reaches Robolectric's WebView shadow, so the data passed to loadDataWithBaseURL
        // can be read.
        waitFor(() -> shadowOf((WebView) terms.contentBinding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) terms.contentBinding.webView).getLastLoadDataWithBaseURL().data.contains("Versão 3"));
        return terms;
    }

    @Test
    public void acceptsWithTheEmailAskedFor() throws Exception {
        State.Account account = backend.createAccount("912000601", "termos1", "Ines Aceita");
        // Set on the account object the backend returned, which the backend later updates in
        // place, as the assertions below show; unaccepted terms route the login through the terms
        // screen.
        account.acceptedTerms = false;
        account.email = null;
        GDPRTermsAndConditionsActivity terms = loginToTerms("912000601", "termos1");
        terms.contentBinding.webView.scrollTo(0, 1);
        terms.contentBinding.acceptButtonPanel.performClick();
        // Runs the main looper so the e-mail dialog is committed and can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SharedWarningDialogFragment refused = (SharedWarningDialogFragment) terms.getSupportFragmentManager().findFragmentByTag("RequestUserEmail");
        refused.binding.emailInput.setText("ines@");
        refused.binding.buttons.saveButton.performClick();
        // An incomplete address keeps the dialog open.
        assertFalse(refused.isRemoving());
        refused.getDialog().cancel();   // back after the refused e-mail: a cancel, and no accept is sent
        waitForBackend();
        // The cancel leaves the terms screen with no error dialog, ready for a second attempt.
        assertNull(terms.getSupportFragmentManager().findFragmentByTag("GenericError"));
        terms.contentBinding.acceptButtonPanel.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SharedWarningDialogFragment dialog = (SharedWarningDialogFragment) terms.getSupportFragmentManager().findFragmentByTag("RequestUserEmail");
        dialog.binding.emailInput.setText("ines@example.com");
        dialog.binding.buttons.saveButton.performClick();
        waitFor(terms::isFinishing);
        // The backend's account object now carries the acceptance and the e-mail typed in the
        // dialog.
        assertTrue(account.acceptedTerms);
        assertEquals("ines@example.com", account.email);

        // Login started the terms screen, so it is the recorded caller that receives the result.
        LoginActivity login = (LoginActivity) lastCaller();
        returnResult(login, terms);
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusingDeletesTheAccount() throws Exception {
        State.Account account = backend.createAccount("912000602", "termos2", "Nuno Recusa");
        account.acceptedTerms = false;
        GDPRTermsAndConditionsActivity terms = loginToTerms("912000602", "termos2");
        terms.contentBinding.cancelButtonPanel.performClick();
        // Confirms the refusal in the dialog tagged TermsNotAccepted.
        press(terms, "TermsNotAccepted", true);
        waitFor(terms::isFinishing);
        assertTrue(account.deleted);

        LoginActivity login = (LoginActivity) lastCaller();
        returnResult(login, terms);
        waitForBackend();
        // Once the refusal result reaches login, it shows the deactivation message and keeps no
        // access token.
        assertEquals("A tua conta foi desactivada e os teus dados vão ser apagados.", dialogText(login, "LoginActivity:ERROR"));
        assertNull(SessionDAO.getAccessToken(login));
    }

    @Test
    public void loginShowsTheTerms() throws Exception {
        LoginActivity login = openLogin();
        login.binding.termsButton.performClick();
        // This is the general terms screen, not the acceptance one, and it loads the same current
        // version.
        TermsAndConditionsActivity terms = next(login, TermsAndConditionsActivity.class);
        waitFor(() -> shadowOf(terms.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(terms.binding.webView).getLastLoadDataWithBaseURL().data.contains("Versão 3"));
    }
}
