/*
 * Tests the settings screen row by row, with a logged-in user made by the settings helper, which
 * the guardian and phone change tests also use. The password row opens its screen for a result;
 * typePasswords checks that start, builds the screen from its intent and submits both fields, and
 * then each test waits on the backend or on the screen. Rows that need no backend are checked for
 * the intents they start, the cleared cache and the rating dialog. Logout is checked on both the
 * stored token and the backend's sessions.
 */
package pt.mcdonalds.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.facebook.login.LoginStandIn;

import app.dao.SessionDAO;
import backend.State;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.account.LoggedIn;
import pt.mcdonalds.android.ui.menu.news.settings.SettingsActivity;
import pt.mcdonalds.android.ui.menu.news.settings.passwordchange.PasswordChangeActivity;
import pt.mcdonalds.android.ui.menu.news.settings.terms.TermsAndConditionsActivity;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

/** Job 25: the settings screen, its password change and its logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTest {

    /**
     * The login happens before settings are built, so the screen starts with a session; the wait
     * lets its first backend calls finish before the test taps anything.
     */
    static SettingsActivity settings(String phone) throws Exception {
        LoggedIn.started(backend, phone, "Ana Definições");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitForBackend();
        return s;
    }

    private static PasswordChangeActivity typePasswords(Activity from, String old, String next) {
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(PasswordChangeActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Both the target class and the request code are asserted, so a row that opens the wrong
        // screen fails here rather than later.
        assertEquals(1001, opened.requestCode);
        PasswordChangeActivity p = Robolectric.buildActivity(PasswordChangeActivity.class, opened.intent).setup().get();
        ((CustomTextInputLayout) p.findViewById(R.id.old_password_text)).getEditText().setText(old);
        ((CustomTextInputLayout) p.findViewById(R.id.new_password_text)).getEditText().setText(next);
        p.binding.saveButton.performClick();
        return p;
    }

    @Test
    public void passwordChangeReachesTheBackend() throws Exception {
        SettingsActivity s = settings("912000401");
        State.Account a = backend.state().byPhone("912000401");
        // The hash is read before the change, so the test can tell the stored password was
        // replaced; the backend does that only when the current password matches and the new one
        // has at least six characters and differs from it.
        String before = a.passwordHash;
        s.findViewById(R.id.settings_change_password).performClick();
        PasswordChangeActivity p = typePasswords(s, "segredo1", "novasenha2");
        waitFor(p::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertNotEquals(before, a.passwordHash);
    }

    /** A wrong current password is marked on its field by the server's field error. */
    @Test
    public void wrongCurrentPasswordIsShownOnItsField() throws Exception {
        SettingsActivity s = settings("912000402");
        s.findViewById(R.id.settings_change_password).performClick();
        PasswordChangeActivity p = typePasswords(s, "errada99", "novasenha2");
        // The backend's error names the current-password field, and the screen is expected to show
        // it on that field while staying open.
        waitFor(() -> p.binding.oldPasswordText.getError() != null);
        assertTrue(!p.isFinishing());
    }

    @Test
    public void facebookLinkReachesTheBackend() throws Exception {
        SettingsActivity s = settings("912000404");
        s.findViewById(R.id.settings_facebook).performClick();
        ShadowActivity.IntentForResult login = shadowOf(s).getNextStartedActivityForResult();
        // receiveResult hands settings the login's success result directly, without any login
        // screen running.
        shadowOf(s).receiveResult(login.intent, Activity.RESULT_OK, LoginStandIn.resultFor(login.intent));
        // The backend's token and the switch's enabled state are waited on separately, since the
        // test does not assume they change together.
        waitFor(() -> backend.state().byPhone("912000404").facebookToken != null);
        waitFor(() -> s.binding.notificationsSwitch.isEnabled());
        assertTrue(s.binding.notificationsSwitch.isChecked());
    }

    /** Each row says what it does; notifications open the system's screen for the app's channel; cache, terms and rate act in the app. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsWithoutTheBackendDoWhatTheySay() throws Exception {
        SettingsActivity s = settings("912000405");
        for (int row : new int[] {R.id.settings_change_password, R.id.settings_change_phone, R.id.settings_facebook, R.id.settings_notifications_kitkat,
                R.id.settings_rate_application, R.id.settings_terms_and_conditions, R.id.settings_clear_cache, R.id.logout}) {
            // Each row must show exactly one text, its label, so a row with an extra or a missing
            // text fails here.
            assertEquals(1, Screen.texts(s.findViewById(row)).size());
        }
        Screen.print(s, "settings");
        ResolveInfo channelScreen = new ResolveInfo();
        channelScreen.activityInfo = new ActivityInfo();
        channelScreen.activityInfo.packageName = "com.android.settings";
        // A resolve entry is registered for the channel settings intent, so that intent resolves
        // on Robolectric's package manager when the row is tapped.
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS), channelScreen);
        s.findViewById(R.id.settings_notifications_kitkat).performClick();
        assertEquals(s.getString(R.string.notification_channel_id), shadowOf(s).getNextStartedActivity().getStringExtra(Settings.EXTRA_CHANNEL_ID));

        File cached = new File(s.getCacheDir(), "picture.jpg");
        // createNewFile returns false when the file already exists, so this proves a fresh file is
        // in place before the cache is cleared.
        assertTrue(cached.createNewFile());
        s.findViewById(R.id.settings_clear_cache).performClick();
        press(s, "SettingsActivity:CLEAR_CACHE", true);
        assertFalse(cached.exists());

        s.findViewById(R.id.settings_terms_and_conditions).performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        s.findViewById(R.id.settings_rate_application).performClick();
        AlertDialog rater = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(s.getString(R.string.rate_app_later), rater.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertNotEquals(rater.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString(), rater.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // R.id.custom is the dialog's frame for its custom view, and the rating bar is the first
        // child of the view inside that frame.
        ViewGroup stars = (ViewGroup) ((ViewGroup) rater.findViewById(R.id.custom)).getChildAt(0);   // the rater's frame around its bar
        ((RatingBar) stars.getChildAt(0)).setRating(5);
        rater.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);   // the dialog's button message waits for a frame
        // The expected store page is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        SettingsActivity s = settings("912000403");
        // The token is read before logout because the app no longer holds it afterwards, and it is
        // still needed to look up the session on the backend.
        String token = SessionDAO.getAccessToken(s);
        s.findViewById(R.id.logout).performClick();
        waitFor(() -> SessionDAO.getAccessToken(s) == null);
        assertTrue(backend.state().sessions.get(token) == null);
    }
}
