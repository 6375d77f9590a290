/*
 * Drives the exclusive trade screen from start to end against the test backend. A member with 500
 * points opens the screen through its static start helper, confirms two dialogs and receives a
 * code dialog. The test then checks the screen, where the remaining trades drop from 2 to 1. It
 * also checks the backend's state: the balance, the account's last ledger entry, a prize message
 * carrying the code shown, and exactly one participation.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.warning.CodeDialogFragment;
import backend.State;
import pt.mcdonalds.android.ui.menu.lanmenex.points.trades.ExclusiveTradesActivity;

/** Exclusive trades (job 21): the trade, its terms, the trade for points, and the ledger after it. */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveTradesTest extends MemberTest {

    @Test
    public void tradesPointsForTheRewardAndTheLedgerTakesThem() throws Exception {
        State.Account a = loggedIn("912000211", 500);
        Activity points = Robolectric.buildActivity(Activity.class).setup().get();
        // The static helper only starts the activity from the given one, so the started intent is
        // captured and then opened through BackendTest.start, which closes it after the test.
        ExclusiveTradesActivity.start(points, "21", "Menu exclusivo");
        Intent intent = shadowOf(points).getNextStartedActivity();
        ExclusiveTradesActivity screen = start(ExclusiveTradesActivity.class, intent);
        waitFor(screen::isReady);
        String texts = Screen.texts(screen.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Menu exclusivo"));
        waitFor(() -> "2".contentEquals(screen.binding.tradesRemaining.getText()));

        screen.contentBinding.pointsLayout.getRoot().performClick();
        press(screen, "dialog.exclusive.participation", true);
        press(screen, "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION", true);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BaseExperiencesActivity:PARTICIPATION") != null);
        CodeDialogFragment code = (CodeDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("BaseExperiencesActivity:PARTICIPATION");
        assertTrue("the trade's page shows again, not its loading", screen.isReady());
        waitFor(() -> "1".contentEquals(screen.binding.tradesRemaining.getText()));
        Screen.print(screen, "exclusive-trade");

        // The 500 starting points less the 400 the trade costs leave 100.
        assertEquals(100, backend.state().balance(a));
        State.Entry last = null;
        // Keeps the last ledger entry of this account, the one written by the trade.
        for (State.Entry e : backend.state().ledger) if (e.accountId.equals(a.id)) last = e;
        assertEquals(3, last.type);
        assertEquals(-400, last.amount);
        State.Prize prize = backend.state().prizes.stream().filter(p -> a.id.equals(p.accountId)).findFirst().get();
        assertTrue(prize.message, prize.message.contains("(código " + code.binding2.codeText.getText() + ")"));
        assertEquals(1, backend.state().participations.stream().filter(p -> a.id.equals(p.accountId)).count());
    }
}
