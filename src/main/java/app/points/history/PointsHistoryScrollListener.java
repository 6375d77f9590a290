/*
 * Triggers the next history page when the list scrolls far enough for the endless-scroll base
 * class to call onLoadMore.
 */
package app.points.history;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.social.facebook.EndlessScrollListener;

public class PointsHistoryScrollListener extends EndlessScrollListener {

    public final PointsHistoryFragment fragment;

    public PointsHistoryScrollListener(PointsHistoryFragment fragment, LinearLayoutManager layout) {
        super(layout);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The loading check keeps a second request from starting while a page is still in flight.
        if (!fragment.presenter.isLoading()) {
            fragment.presenter.loadNextPage();
        }
    }
}
