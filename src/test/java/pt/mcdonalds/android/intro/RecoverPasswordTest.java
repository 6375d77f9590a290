/*
 * Covers password recovery started from the login screen. The phone typed on login is carried into
 * the recovery screen, and sending it makes the backend record a password sent by SMS. The
 * recovery result returned to login then shows a warning dialog. Logging in with that recorded
 * password leads to the forced password change screen. An unregistered phone instead keeps the
 * recovery screen open with an error on its field.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.intro.login.forcepasswordchange.ForcePasswordChangeActivity;
import pt.mcdonalds.android.ui.intro.recover.RecoverPasswordActivity;

/** Job 5: recover the password from the login screen; the one sent by SMS logs in. */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest extends IntroTest {

    @Test
    public void theSentPasswordLogsIn() throws Exception {
        backend.createAccount("912000501", "esquecida", "Sara Recupera");
        LoginActivity login = openLogin();
        // The phone goes into the field bound as passwordLayout, which is the plain-text phone
        // field on login.
        login.binding.passwordLayout.getEditText().setText("912000501");
        login.binding.recoverPasswordButton.performClick();

        RecoverPasswordActivity recover = next(login, RecoverPasswordActivity.class);
        // The recovery screen is prefilled with the phone from login.
        assertEquals("912000501", recover.binding.inputLayout.passwordLayout.getText().toString());
        recover.binding.inputLayout.sendButton.performClick();
        waitFor(recover::isFinishing);
        // The password recorded as sent by SMS, used below to log in.
        String temporary = backend.lastCodeTo("912000501");
        assertNotNull(temporary);

        // Delivers the recovery screen's result to login, which then shows the recovery warning
        // dialog.
        returnResult(login, recover);
        waitForBackend();
        assertEquals(login.getString(R.string.recover_password_description_text),
                dialogText(login, "LoginActivity:RECOVER_PASSWORD_WARNING"));
        enter(login, "912000501", temporary);
        waitFor(() -> opened(login));
        // A login with the temporary password opens the forced password change screen instead of
        // finishing.
        next(login, ForcePasswordChangeActivity.class);
    }

    @Test
    public void anUnknownPhoneIsShownOnTheField() throws Exception {
        LoginActivity login = openLogin();
        login.binding.passwordLayout.getEditText().setText("912000599");
        login.binding.recoverPasswordButton.performClick();
        RecoverPasswordActivity recover = next(login, RecoverPasswordActivity.class);
        recover.binding.inputLayout.sendButton.performClick();
        waitFor(() -> recover.binding.inputLayout.passwordLayout.getError() != null);
        assertEquals("Este número não está registado.", recover.binding.inputLayout.passwordLayout.getError().toString());
        // The recovery screen stays open so the phone can be corrected.
        assertTrue(!recover.isFinishing());
    }
}
