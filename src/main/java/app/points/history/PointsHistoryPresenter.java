/*
 * Requests pages of 10 history entries using the session auth token. Responses come back as a
 * PointsTransactionsEvent on the main thread through EventBus. The loading flag is set on each
 * request and cleared on each response, and the scroll listener reads it to avoid overlapping
 * requests. Each response also stores its pagination, which loadNextPage uses to pick the next
 * page number or to stop paging.
 */
package app.points.history;

import android.content.Context;

import java.util.List;

import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.PointsTransactionsEvent;
import pt.mcdonalds.android.dao.model.Pagination;
import pt.mcdonalds.android.dao.model.PointsTransactionModel;

public class PointsHistoryPresenter extends BasePresenter<PointsHistoryView> {

    /**
     * Provides the service and the shared transactionsCallback. destroy cancels its calls and then
     * sets it to null, so no load method may run after destroy.
     */
    public LanmeNexDAO api;

    public PointsHistoryPresenter(Context context) {
        super(context);
        api = new LanmeNexDAO(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        api.cancelCalls();
        api = null;
    }

    public Pagination getPagination() {
        // Reads the paging stored by setPaging in onEvent, cast to Pagination.
        return (Pagination) paging;
    }

    public void loadNextPage() {
        // Set before the request so the scroll listener skips further triggers until onEvent
        // clears it. In the no-next-page branch the flag stays set, and reload detaches the
        // listener anyway.
        setLoading(true);

        if (getPagination().hasNext()) {
            String token = SessionDAO.getAuthToken(getContext());
            // For example, with current page 2 this requests page 3 with 10 entries.
            int page = getPagination().getCurrentPage() + 1;
            api.getService().getLanmeNexTransactionHistory(token, page, 10).enqueue(api.transactionsCallback);
        } else {
            view.reload();
        }
    }

    public void loadFirstPage() {
        setLoading(true);
        String token = SessionDAO.getAuthToken(getContext());
        api.getService().getLanmeNexTransactionHistory(token, 1, 10).enqueue(api.transactionsCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PointsTransactionsEvent event) {
        // Cleared for every response, success or error, so scrolling can trigger the next load
        // again.
        setLoading(false);
        setPaging(event.paging);

        if (event.isSuccess()) {
            // success
            final List<PointsTransactionModel> transactions = event.getTransactions();
            // A null or empty page does not add rows; it calls stop on the view instead. The cast
            // requires the attached view to be a PointsHistoryFragment.
            if (transactions != null && !transactions.isEmpty()) {
                ((PointsHistoryFragment) view).showTransactions(transactions);
            } else {
                view.stop();
            }
        } else {
            // handle error
            handleError(event.getError());
        }
    }
}
