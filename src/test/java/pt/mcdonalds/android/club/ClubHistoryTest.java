/*
 * Works from the points screen: the balance opens the points ledger and the caption opens the
 * prize history. Each fragment is found by its tag. A backend change made under the state's lock
 * must show up in the list. Swiping a prize removes its row from the adapter at once. The backend
 * marks the prize hidden only after the snackbar is dismissed.
 */
package pt.mcdonalds.android.club;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.points.history.PointsHistoryFragment;
import backend.State;
import lanmenex.prizehistory.PrizeHistoryFragment;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.history.PrizesHistoryActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.transactions.PointsTransactionsActivity;

/** Jobs 17 and 18: the points transactions and the prize history (swipe to remove) from the points screen. */
@RunWith(RobolectricTestRunner.class)
public class ClubHistoryTest extends ClubTest {

    @Test
    public void transactionsListTheLedger() throws Exception {
        State.Account a = member("912000151", 200);
        // Adds one ledger entry to the account, under the state's lock, before the points screen
        // loads.
        synchronized (backend.state()) { backend.state().addEntry(a, 2, 30, "Compra no restaurante"); }
        PointsActivity points = PointsScreenTest.pointsScreen("912000151");
        points.binding.balance.performClick();
        PointsTransactionsActivity history = next(points, PointsTransactionsActivity.class);
        PointsHistoryFragment list = (PointsHistoryFragment) history.getSupportFragmentManager().findFragmentByTag("PtsTransactFragment");
        waitFor(() -> list.binding.recyclerView.getAdapter() != null);
        // Two rows are expected after one entry is added to the member created with 200 points.
        assertEquals(2, list.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void swipedPrizeIsRemovedWhenNotUndone() throws Exception {
        State.Account a = member("912000152", 200);
        State.Prize p = new State.Prize();
        // The prize belongs to this account and is dated at the backend's now; its message carries
        // HTML markup.
        p.id = "p912000152"; p.accountId = a.id; p.type = 2; p.message = "Troca: <strong>Menu</strong>"; p.date = backend.state().now();
        synchronized (backend.state()) { backend.state().prizes.add(p); }
        PointsActivity points = PointsScreenTest.pointsScreen("912000152");
        points.binding.caption.performClick();
        PrizesHistoryActivity history = next(points, PrizesHistoryActivity.class);
        PrizeHistoryFragment list = (PrizeHistoryFragment) history.getSupportFragmentManager().findFragmentByTag("PrizesTransactFragment");
        // onSwiped needs a real view holder, so the wait also covers row 0 being laid out.
        waitFor(() -> list.adapter != null && list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.adapter.getItemCount());

        RecyclerView.ViewHolder row = list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // Calls the swipe callback directly instead of simulating a drag, with LEFT as the
        // direction.
        list.swipeCallback.onSwiped(row, ItemTouchHelper.LEFT);
        // The row is gone from the adapter before the backend hears anything.
        assertEquals(0, list.adapter.getItemCount());
        // Dismissing the snackbar ends the chance to undo; then the test waits for hidden to be
        // set on the same Prize object held in state.
        list.snackbar.dismiss();
        waitFor(() -> p.hidden);
    }
}
