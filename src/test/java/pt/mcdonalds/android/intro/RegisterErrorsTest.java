/*
 * Walks one registration through its failure cases in order. A phone the backend already holds is
 * refused on the phone step, and a second phone gets an SMS code that is then mistyped and resent.
 * The second step is then submitted empty with a minor's birthdate. Each error is read from its
 * field's error text, and the test checks that no screen moves on after a failure.
 */
package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.intro.register.mobile.RegisterMobileFragment;
import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterFirstStepActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

/** Job 3's checks: a registered phone, a wrong SMS code and its resend, the server's field errors, a minor's guardian. */
@RunWith(RobolectricTestRunner.class)
public class RegisterErrorsTest extends IntroTest {

    @Test
    public void theStepsShowTheirErrors() throws Exception {
        backend.createAccount("913000311", "jatenho1", "Ja Registado");
        LoginActivity login = openLogin();
        RegisterFirstStepActivity first = sendPhone(login, "913000311");
        RegisterMobileFragment mobile = (RegisterMobileFragment) first.getSupportFragmentManager().findFragmentByTag("RegisterMobileFragment");
        // The refusal comes from the backend, so the test waits for the error to appear.
        waitFor(() -> mobile.binding.inputLayout.passwordLayout.getError() != null);
        assertEquals("Este número já está registado.", mobile.binding.inputLayout.passwordLayout.getError().toString());

        mobile.binding.inputLayout.passwordLayout.getEditText().setText("913000312");
        aMomentLater();
        mobile.binding.inputLayout.sendButton.performClick();
        // Waits until the code step is shown and resumed before typing into it.
        waitFor(() -> codeScreen(first) != null && codeScreen(first).isResumed());
        String sent = backend.lastCodeTo("913000312");
        // Types a code that surely differs from the one sent: if the backend sent "0000" the test
        // types "1111", otherwise it types "0000".
        codeScreen(first).binding.includedLoginCode.passwordLayout.getEditText().setText(sent.equals("0000") ? "1111" : "0000");
        codeScreen(first).binding.includedLoginCode.sendButton.performClick();
        waitFor(() -> codeScreen(first).binding.includedLoginCode.passwordLayout.getError() != null);
        assertEquals("Código inválido.", codeScreen(first).binding.includedLoginCode.passwordLayout.getError().toString());
        // A wrong code opens no next screen.
        assertFalse(opened(first));

        // The code fragment's ID argument changes when a new code is requested, so its current
        // value is kept to detect the resend.
        String id = codeScreen(first).getArguments().getString("RegisterCodeFragment:ID");
        codeScreen(first).binding.registerText.performClick();
        waitFor(() -> !id.equals(codeScreen(first).getArguments().getString("RegisterCodeFragment:ID")));
        RegisterSecondStepActivity second = toSecondStep(first, "913000312");

        // Born seventeen years before the current year, on 2 January, the user is 16 or 17 today
        // and so a minor, which makes the guardian e-mail field checked next visible.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 17);
        birthdate(second, year, "01", "02");
        assertEquals(View.VISIBLE, second.binding.guardianEmailInput.getVisibility());
        aMomentLater();
        // Submitted with name, e-mail and guardian e-mail all empty, each of which gets its own
        // field error below.
        second.binding.registerButton.performClick();
        waitFor(() -> second.binding.nameInput.getError() != null);
        assertEquals("Indica o teu nome.", second.binding.nameInput.getError().toString());
        assertEquals("Indica o teu e-mail.", String.valueOf(second.binding.emailInput.getError()));
        assertEquals("Indica o e-mail do teu encarregado de educação.", String.valueOf(second.binding.guardianEmailInput.getError()));
        assertFalse(second.isFinishing());
    }
}
