/*
 * Makes a LinearLayoutManager whose smoothScrollToPosition uses a scroller that stops with the
 * target item at the start edge and moves at a fixed time per inch. Each call builds a new
 * scroller from the RecyclerView's context, gives it the position and starts it. The one-argument
 * constructor sets a vertical, non-reversed layout.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollableLinearLayoutManager extends LinearLayoutManager {

    /**
     * Time to scroll one inch. Dividing by screen density gives time per pixel: 50 / 480 dpi is
     * about 0.104 ms per pixel, so 1000 pixels take about 104 ms.
     */
    public static final float MILLISECONDS_PER_INCH = 50f;

    public SmoothScrollableLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    public SmoothScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction toward the target comes from the enclosing layout manager, which knows
            // its orientation and layout direction.
            return SmoothScrollableLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            // Aligns the target item's top with the list's top, instead of scrolling it only far
            // enough to be visible.
            return SNAP_TO_START;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }
    }
}
