/*
 * A member with 200 points opens the redeem screen from the points screen's footer and sends a
 * promo code, and the test waits for the success dialog. The backend balance is read directly and
 * must have risen by the code's value. A second screen is then built from the same intent and
 * sends the code again in another case. It gets an error on the field, and the balance stays where
 * it was.
 */
package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.State;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.redeem.CodeRedeemActivity;

/** Job 16: redeem a promo code from the points screen; a used code leaves the balance as it was. */
@RunWith(RobolectricTestRunner.class)
public class CodeRedeemTest extends ClubTest {

    @Test
    public void promoCodeAddsItsPointsOnce() throws Exception {
        // The 200 here plus the code's points gives the 300 asserted below, so the code is worth
        // 100 points in the backend state.
        State.Account a = member("912000141", 200);
        PointsActivity points = PointsScreenTest.pointsScreen("912000141");
        points.binding.footer.performClick();
        Intent next = shadowOf(points).getNextStartedActivity();
        assertEquals(CodeRedeemActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CodeRedeemActivity> screen = Robolectric.buildActivity(CodeRedeemActivity.class, next).setup();
        CodeRedeemActivity redeem = screen.get();
        Screen.print(redeem, "code-redeem");

        // The spaces around the code do not stop the backend from accepting it.
        redeem.binding.codeInclude.passwordLayout.getEditText().setText(" bemvindo ");
        redeem.binding.codeInclude.sendButton.performClick();
        waitFor(() -> redeem.getSupportFragmentManager().findFragmentByTag("CodeRedeemActivity:SUCCESS") != null);
        assertEquals(300, backend.state().balance(a));
        press(redeem, "CodeRedeemActivity:SUCCESS", true);
        waitFor(redeem::isFinishing);
        // The first screen is fully torn down before a second one is built from the same intent.
        screen.pause().stop().destroy();

        CodeRedeemActivity again = Robolectric.buildActivity(CodeRedeemActivity.class, next).setup().get();
        again.binding.codeInclude.passwordLayout.getEditText().setText("BEMVINDO");
        again.binding.codeInclude.sendButton.performClick();
        // The repeat is refused with an error on the field, and the balance stays at 300, so the
        // points were added only once.
        waitFor(() -> again.binding.codeInclude.passwordLayout.getError() != null);
        assertNotNull(again.binding.codeInclude.passwordLayout.getError());
        assertEquals(300, backend.state().balance(a));
    }
}
