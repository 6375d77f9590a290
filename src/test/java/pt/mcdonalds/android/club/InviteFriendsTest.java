/*
 * The invite screen is opened from the points screen's label, and the code it shows must belong to
 * this member in the backend's invites map. The copy label must put that exact code on the
 * clipboard. A share target is registered with the package manager first so a text/plain
 * ACTION_SEND intent can resolve. The subtitle click must then start a send intent whose text
 * contains the code.
 */
package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.invitefriends.InviteFriendsActivity;

/** Job 19: the member's invite code from the points screen, copied and shared. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest extends ClubTest {

    @Test
    public void inviteCodeIsCopiedAndShared() throws Exception {
        State.Account a = member("912000161", 200);
        PointsActivity points = PointsScreenTest.pointsScreen("912000161");
        points.binding.label.performClick();
        InviteFriendsActivity invite = next(points, InviteFriendsActivity.class);
        // The code arrives after setup, so the test waits until the text is non-empty before
        // reading it.
        waitFor(() -> invite.binding.codeInclude.codeText.getText().length() > 0);

        String code = invite.binding.codeInclude.codeText.getText().toString();
        assertEquals(a.id, backend.state().invites.get(code).ownerId);
        invite.binding.codeInclude.copyLabel.performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Robolectric's package manager resolves no activities unless told to, so this entry gives
        // the share intent one handler.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "org.example.share";
        sharer.activityInfo.name = "org.example.share.Share";
        shadowOf(invite.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        invite.binding.subtitleText.performClick();
        // Pending backend work finishes before the started intent is read.
        waitForBackend();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
