/*
 * When the endless-scroll base signals the end of the list, asks the fragment's presenter for the
 * next page, but does nothing while a request is still loading.
 */
package lanmenex.prizehistory;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.social.facebook.EndlessScrollListener;

public class PrizeHistoryScrollListener extends EndlessScrollListener {

    public final PrizeHistoryFragment fragment;

    public PrizeHistoryScrollListener(PrizeHistoryFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.presenter.isLoading()) return;
        fragment.presenter.loadNextPage();
    }
}
