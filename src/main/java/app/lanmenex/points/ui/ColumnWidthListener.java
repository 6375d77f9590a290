/*
 * Makes every points column in the earn-points list as wide as the widest one. The adapter
 * attaches one listener to each bound row while its shared width state is not ready. After layout,
 * each listener detaches itself, raises the stored width to its row's width if that is larger, and
 * marks its position as measured. When every position below the adapter's item count is marked,
 * the state becomes ready and the adapter rebinds all rows, which then apply the common width.
 */
package app.lanmenex.points.ui;

import android.view.ViewTreeObserver;

import app.databinding2.EarnPointsItemBinding;
import app.social.facebook.AppUtils;

public class ColumnWidthListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    // region Variables

    public final EarnPointsAdapter adapter;
    public final EarnPointsItemBinding binding;

    public final int position;

    // endregion

    // region Constructors

    public ColumnWidthListener(final EarnPointsAdapter adapter,
                               final EarnPointsItemBinding binding,
                               final int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
    }

    // endregion

    // region OnGlobalLayoutListener Implementation

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // Detaching first makes each listener run once per attachment. The newer removal call is
        // used where AppUtils.isJellyBean allows it, and the deprecated one otherwise.
        if (AppUtils.isJellyBean()) {
            binding.pointsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            binding.pointsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // Keep the widest points column and mark this position as measured
        EarnPointsAdapter.WidthState state = adapter.widthState;
        int width = binding.pointsLayout.getWidth();
        // Keeps the running maximum. Rows measuring 120, 90 and 140 pixels leave a width of 140,
        // whatever order they lay out in.
        if (state.width < width) {
            state.width = width;
        }
        state.measured.put(position, true);

        for (int i = 0; i < adapter.getItemCount(); i ++) {
            // SparseBooleanArray.get returns false for a key that was never put, so any position
            // not yet measured stops the check and leaves the state not ready.
            if (!state.measured.get(i)) {
                state.ready = false;
                return;
            }
        }

        state.ready = true;
        // The rebind finds ready set to true, so onBindViewHolder applies the stored width instead
        // of attaching more listeners.
        adapter.notifyDataSetChanged();
    }

    // endregion

}
