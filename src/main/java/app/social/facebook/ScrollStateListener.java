/*
 * Switches the restaurant list's filter by scroll direction, acting only on events whose vertical
 * movement exceeds threshold. It casts itself to RestaurantsListFragment.ScrollListener, so it
 * works only as that subclass, and keeps the last scroll state per direction there so the
 * presenter is called once per state change rather than on every event. Scrolling down disables
 * the filter, but reaching the last item re-enables it; scrolling up enables it.
 */
package app.social.facebook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.restaurants.list.RestaurantsListFragment;

public abstract class ScrollStateListener extends RecyclerView.OnScrollListener {
    // Vertical scroll distance that has to be exceeded before a scroll is handled.
    public int threshold;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (Math.abs(dy) > threshold) {
            if (dy > 0) {
                RestaurantsListFragment.ScrollListener listener =
                        (RestaurantsListFragment.ScrollListener) this;
                // Resetting the opposite direction to -1, which no scroll state equals, makes the
                // next upward scroll call enableFilter again.
                listener.upScrollState = -1;
                if (recyclerView.getScrollState() != listener.downScrollState) {
                    listener.downScrollState = recyclerView.getScrollState();
                    listener.outer.presenter.disableFilter();
                }
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = recyclerView.getAdapter().getItemCount() - 1;
                // Checked on every downward event; with 30 items the filter returns once position
                // 29 is fully visible.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == lastItemPosition) {
                    listener.outer.presenter.enableFilter();
                }
            } else {
                RestaurantsListFragment.ScrollListener listener =
                        (RestaurantsListFragment.ScrollListener) this;
                listener.downScrollState = -1;
                if (recyclerView.getScrollState() != listener.upScrollState) {
                    listener.upScrollState = recyclerView.getScrollState();
                    listener.outer.presenter.enableFilter();
                }
            }
        }
    }
}
