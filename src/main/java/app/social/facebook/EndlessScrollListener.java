/*
 * Calls the abstract onLoadMore whenever fewer than threshold items (4 by default) lie beyond the
 * visible ones; an empty list never triggers it. The check runs on every scroll callback, so
 * onLoadMore can fire repeatedly before new items arrive.
 */
package app.social.facebook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int threshold;
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.threshold = 4;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();

        if (totalItemCount == 0) {
            return; // earlier return, no need to calculate other condition or call callback
        }

        int visibleItemCount = layoutManager.getChildCount();
        int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Uses the first visible position: with 20 items and 5 visible from position 12,
        // 20-(5+12)=3 is below 4, so it loads; from position 10 the gap is 5, so it does not.
        boolean loadMore =
                totalItemCount - (visibleItemCount + lastVisibleItemPosition) < threshold;

        if (loadMore) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
