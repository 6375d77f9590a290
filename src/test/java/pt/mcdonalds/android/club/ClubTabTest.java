/*
 * Drives the club tab, LanmeNexFragment inside MenuActivity, in three account states. Logged out,
 * it offers the login. As a member, it shows the name, points that follow backend changes, a pull
 * to refresh, the club vouchers and the QR code full screen. Awaiting a guardian, it resends the
 * guardian's email. The backend's state is changed directly, and each test waits for the screen to
 * catch up.
 */
package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.menu.lanmenex.ui.LanmeNexFragment;
import backend.State;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.BarCodeZoomActivity;

/** Job 11 and 12: the club tab logged out and in, the guardian-pending view, the QR code full screen. */
@RunWith(RobolectricTestRunner.class)
public class ClubTabTest extends ClubTest {

    /**
     * Returns the first LanmeNexFragment in the manager's list; with none attached, the test fails
     * with an AssertionError rather than a null.
     */
    public static LanmeNexFragment club(MenuActivity menu) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanmeNexFragment) return (LanmeNexFragment) f;
        }
        throw new AssertionError("no club tab");
    }

    @Test
    public void loggedOutOffersTheLogin() throws Exception {
        MenuActivity menu = clubTab();
        LanmeNexFragment club = club(menu);
        assertEquals(View.VISIBLE, club.binding.loginInfo.getRoot().getVisibility());
        club.binding.loginInfo.title.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Only the class name's ending is checked, so the login screen's package does not matter.
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberSeesPointsAndOpensTheQrCode() throws Exception {
        State.Account a = member("912000111", 350);
        logIn("912000111");
        MenuActivity menu = clubTab();
        LanmeNexFragment club = club(menu);
        waitFor(() -> club.isContentShown() && club.binding.profileInfo.getRoot().isShown());
        Screen.print(menu, "club");
        assertEquals("Rita Sousa", club.binding.userName.getText().toString());
        // The profile's action text shows the points balance, which is 350 for this member.
        assertEquals("350", club.binding.profileInfo.profileActionText.getText().toString());
        synchronized (backend.state()) { backend.state().addEntry(a, 2, 70, "Compra: <strong>+70 pontos</strong>"); } // at a till
        // 350 + 70 gives 420: the entry added at the till must reach the tab without any action by
        // the user.
        waitFor(() -> "420".equals(club.binding.profileInfo.profileActionText.getText().toString()));

        // a pull reloads the profile: a change made meanwhile (here the name, which the database does not carry) shows
        a.name = "Rita Lima";
        // A synthetic drag at x = 100: down at y = 10, moves to 400 and 800, up at 800. All events
        // share down time and event time t, making a 790-pixel pull that starts the refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            club.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor(() -> "Rita Lima".equals(club.binding.userName.getText().toString()));
        // the vouchers row opens the club-only vouchers list
        club.binding.profileInfo.profileFooterLayout.performClick();
        // The default of false makes an intent without the flag fail.
        assertTrue(shadowOf(menu).getNextStartedActivity().getBooleanExtra("bundle_only_exclusives", false));

        club.binding.profileInfo.profileIcon.performClick();
        Intent zoom = shadowOf(menu).getNextStartedActivity();
        BarCodeZoomActivity qr = Robolectric.buildActivity(BarCodeZoomActivity.class, zoom).setup().get();
        assertTrue(qr.binding.barCodeImage.getDrawable() != null);
        // The full-screen code must show the same member number as the profile's subtitle.
        assertEquals(club.binding.profileInfo.profileSubtitle.getText().toString(), qr.binding.userNumber.getText().toString());
        // The image matrix is final only after layout, so the bounds check waits for a nonzero
        // height.
        waitFor(() -> qr.binding.barCodeImage.getHeight() > 0);
        RectF code = new RectF(qr.binding.barCodeImage.getDrawable().getBounds());
        qr.binding.barCodeImage.getImageMatrix().mapRect(code);   // the code as drawn: whole, inside its view
        // Every edge of the drawn code must lie within the view's width and height; a cropped code
        // fails here.
        assertTrue(code.toString(), code.left >= 0 && code.top >= 0 && code.right <= qr.binding.barCodeImage.getWidth() && code.bottom <= qr.binding.barCodeImage.getHeight());
        Screen.print(qr, "qr-code");
        // Tapping the code closes the full-screen view.
        qr.binding.barCodeImage.performClick();
        assertTrue(qr.isFinishing());
    }

    @Test
    public void guardianPendingResendsTheEmail() throws Exception {
        State.Account a = member("912000112", 0);
        // The account is set to await its guardian, with the guardian's email address, before the
        // login, so the tab loads in that state.
        a.awaitingGuardian = true;
        a.guardianEmail = "mae@example.com";
        logIn("912000112");
        LanmeNexFragment club = club(clubTab());
        waitFor(() -> club.binding.approvalPendingInfo.getRoot().getVisibility() == View.VISIBLE);
        club.binding.approvalPendingInfo.text.performClick();
        // The resend counts as done once the backend has recorded a message to the guardian's
        // address.
        waitFor(() -> backend.lastMessageTo("mae@example.com") != null);
    }
}
