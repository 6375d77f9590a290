/*
 * The transfer screen is reached from the points screen's hint. The circular seek bar sets the
 * amount, the phone field names the receiver and the loading view sends. When the receiver is a
 * member, the points move between the backend balances, the screen finishes with RESULT_OK, and
 * the points screen left open behind it shows the new balance. When the number has no account, the
 * invite dialog appears and no points move. That dialog's positive button then opens the invite
 * screen.
 */
package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.transfer.PointsTransferActivity;

/** Job 15: transfer points to a phone number with the slider; a non-member number offers the invite. */
@RunWith(RobolectricTestRunner.class)
public class PointsTransferTest extends ClubTest {

    static PointsTransferActivity transferScreen(PointsActivity points) {
        points.binding.hint.performClick();
        return next(points, PointsTransferActivity.class);
    }

    @Test
    public void sliderAmountGoesToTheOtherMember() throws Exception {
        State.Account from = member("912000131", 600);
        State.Account to = member("912000132", 0);
        PointsActivity points = PointsScreenTest.pointsScreen("912000131");
        PointsTransferActivity transfer = transferScreen(points);

        // The listener is called directly with progress 50 as from a user's drag. The title then
        // reads 550, that is the sender's 600 minus the 50 chosen.
        transfer.seekBarListener.onProgressChanged(transfer.binding.circularSeekBar, 50f, true);
        assertEquals("550", transfer.binding.titleText.getText().toString());
        Screen.print(transfer, "points-transfer");
        transfer.binding.inputEditText.setText("912000132");
        transfer.binding.loadingView.performClick();
        waitFor(transfer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertEquals(50, backend.state().balance(from));
        assertEquals(550, backend.state().balance(to));
        // The points screen still open behind the transfer catches up to the new balance: 600 - 50
        // = 50.
        waitFor(() -> "50".equals(points.binding.pointsBar.mainTextView.getText().toString())); // the points screen follows
    }

    @Test
    public void nonMemberNumberOffersTheInvite() throws Exception {
        State.Account from = member("912000133", 600);
        PointsTransferActivity transfer = transferScreen(PointsScreenTest.pointsScreen("912000133"));

        // No account was created for this number in this test.
        transfer.binding.inputEditText.setText("912000139");
        transfer.binding.loadingView.performClick();
        waitFor(() -> transfer.getSupportFragmentManager().findFragmentByTag("PointsTransferActivity :INVITE_FRIENDS") != null);
        // The balance is still 600, so nothing was sent to a number with no account.
        assertEquals(600, backend.state().balance(from));

        press(transfer, "PointsTransferActivity :INVITE_FRIENDS", true);
        Intent invite = shadowOf(transfer).getNextStartedActivity();
        assertTrue(invite.getComponent().getClassName().endsWith("InviteFriendsActivity"));
    }
}
