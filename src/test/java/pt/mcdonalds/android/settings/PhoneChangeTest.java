/*
 * Changes the phone number from settings. The change screen's first fragment sends the new number
 * and the password, the backend texts a code to the new number, and the code fragment sends that
 * code back. The backend moves the account to the new number only once the code checks out, and
 * the last assertion reads this from the backend's state. The activity's result carries the new
 * number back to settings.
 */
package pt.mcdonalds.android.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.menu.profile.settings.phone.code.PhoneChangeCodeFragment;
import phonechange.PhoneChangeFragment;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.ui.menu.news.settings.SettingsActivity;
import pt.mcdonalds.android.ui.menu.news.settings.telephonechange.TelephoneChangeActivity;

/** Job 25a: a new phone number with the password, then the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest extends BackendTest {

    @Test
    public void newPhoneIsConfirmedWithItsCode() throws Exception {
        SettingsActivity settings = SettingsTest.settings("912000501");
        settings.findViewById(R.id.settings_change_phone).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivityForResult().intent;
        TelephoneChangeActivity t = Robolectric.buildActivity(TelephoneChangeActivity.class, opened).setup().get();
        PhoneChangeFragment f = (PhoneChangeFragment) t.getSupportFragmentManager().findFragmentByTag("TelephoneChangeMobileFragment");
        // In this layout the field named passwordLayout takes the new phone number and inputLayout
        // takes the current password.
        f.binding.inputLayout.passwordLayout.getEditText().setText("912000599");
        f.binding.inputLayout.inputLayout.getEditText().setText("segredo1");
        f.binding.inputLayout.sendButton.performClick();
        // The backend refuses a number that is already registered or equal to the current one, so
        // the code fragment appears only after the new number passes those checks.
        waitFor(() -> t.getSupportFragmentManager().findFragmentByTag("RegisterCodeFragment") != null);
        String code = backend.lastCodeTo("912000599");

        PhoneChangeCodeFragment c = (PhoneChangeCodeFragment) t.getSupportFragmentManager().findFragmentByTag("RegisterCodeFragment");
        // Runs the main looper's queued tasks so the code fragment is set up before its field is
        // filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        c.binding.includedLoginCode.passwordLayout.getEditText().setText(code);
        c.binding.includedLoginCode.sendButton.performClick();
        waitFor(t::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        assertEquals("912000599", shadowOf(t).getResultIntent().getStringExtra("activity_result_bundle_new_telephone"));
        assertEquals("912000599", backend.state().byPhone("912000599").phone);
    }
}
