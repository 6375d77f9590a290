/*
 * Changes an under-age user's guardian e-mail, from the settings row through the change screen to
 * the backend account. The birth year is set on the backend account before settings open, because
 * the backend's guardian route refuses any account that is not under age. After the warning is
 * confirmed, the change screen is built from the intent that settings started for a result, and
 * the new e-mail is sent.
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
import org.robolectric.shadows.ShadowActivity;

import backend.State;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.ui.menu.news.settings.SettingsActivity;
import pt.mcdonalds.android.ui.menu.news.settings.guardianchange.GuardianChangeActivity;

/** Job 25c: an under-age user's new guardian e-mail, after the settings' warning. */
@RunWith(RobolectricTestRunner.class)
public class GuardianChangeTest extends BackendTest {

    @Test
    public void newGuardianEmailReachesTheBackend() throws Exception {
        State.Account a = backend.createAccount("912000601", "segredo1", "Tiago Menor");
        a.year = "2014";
        SettingsActivity settings = SettingsTest.settings("912000601");
        settings.findViewById(R.id.settings_change_guardian).performClick();
        press(settings, "SettingsActivityGUARDIAN_CHANGE", true);

        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(GuardianChangeActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1003, opened.requestCode);
        GuardianChangeActivity g = Robolectric.buildActivity(GuardianChangeActivity.class, opened.intent).setup().get();
        g.binding.commonInput.passwordLayout.getEditText().setText("mae@example.com");
        g.binding.commonInput.sendButton.performClick();
        waitFor(g::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        // The account object itself is read, since the route sets the e-mail in place on the
        // account of the request's session.
        assertEquals("mae@example.com", a.guardianEmail);
    }
}
