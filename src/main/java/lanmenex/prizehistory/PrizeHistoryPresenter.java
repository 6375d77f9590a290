/*
 * Loads prize history ten entries per page through LanmeNexDAO with the session access token;
 * results come back as event-bus events on the main thread. loadFirstPage requests page 1.
 * loadNextPage requests the page after the stored pagination's current one, or tells the view to
 * reload when there is no next page. Removal sends a delete request, and its success or failure is
 * passed on to the fragment. The loading flag is set before each page request and cleared on each
 * page event; the scroll listener checks it to avoid overlapping requests.
 */
package lanmenex.prizehistory;

import android.content.Context;

import java.util.List;

import app.dao.LanmeNexDAO;
import app.dao.RemovePrizeHistoryCallback;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.PrizesHistoryEvent;
import pt.mcdonalds.android.dao.event.RemovePrizeHistoryItemEvent;
import pt.mcdonalds.android.dao.model.Pagination;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;

public class PrizeHistoryPresenter extends BasePresenter<PrizeHistoryView> {

    public LanmeNexDAO api;

    public PrizeHistoryPresenter(Context context) {
        super(context);
        api = new LanmeNexDAO(context);
    }

    public void removePrizeHistoryItem(PrizeHistoryModel item) {
        LanmeNexDAO api = this.api;
        String token = SessionDAO.getAccessToken(getContext());
        api.getService().deletePrizeHistoryItem(token, item.getId()).enqueue(new RemovePrizeHistoryCallback(api, item));
    }

    @Override
    public void destroy() {
        super.destroy();
        // After release the DAO reference is dropped, so load and remove calls need a new
        // presenter.
        api.release();
        api = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesHistoryEvent event) {
        setLoading(false);
        if (event.isSuccess()) {
            // Paging is stored before delivery so loadNextPage works from the page just received.
            setPaging(event.paging);
            List<PrizeHistoryModel> historyEntries = event.getHistoryEntries();
            // A null or empty page stops the view instead of passing anything to the fragment.
            if (historyEntries == null || historyEntries.isEmpty()) {
                view.stop();
            } else {
                ((PrizeHistoryFragment) view).onPrizesHistoryReceived(historyEntries);
            }
        } else {
            handleError(event.getError());
        }
    }

    public void loadFirstPage() {
        setLoading(true);
        LanmeNexDAO api = this.api;
        String token = SessionDAO.getAccessToken(getContext());
        api.getService().getLanmeNexPrizesHistory(token, 1, 10).enqueue(api.prizesHistoryCallback);
    }

    public void loadNextPage() {
        setLoading(true);
        Pagination result = getPagination();
        // Example: with current page 2 and a next page available, page 3 is requested.
        if (result.hasNext()) {
            LanmeNexDAO api = this.api;
            String token = SessionDAO.getAccessToken(getContext());
            api.getService().getLanmeNexPrizesHistory(token, result.getCurrentPage() + 1, 10).enqueue(api.prizesHistoryCallback);
        } else {
            view.reload();
        }
    }

    public Pagination getPagination() {
        return (Pagination) paging;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemovePrizeHistoryItemEvent event) {
        if (event.isSuccess()) {
            ((PrizeHistoryFragment)view).onPrizeRemoved();
        } else {
            ((PrizeHistoryFragment)view).onPrizeRemoveFailed(event.getItem());
        }
    }
}
