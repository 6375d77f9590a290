/*
 * Item decoration that uses the offsets pass to pick each item's background drawable by its
 * position in the adapter: one drawable for a lone item, and separate drawables for the first,
 * last and middle items.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundItemDecoration extends RecyclerView.ItemDecoration {
    public final int singleBackground;
    public final int firstBackground;
    public final int lastBackground;
    public final int middleBackground;

    public BackgroundItemDecoration(int singleBackground, int firstBackground, int lastBackground, int middleBackground) {
        this.singleBackground = singleBackground;
        this.firstBackground = firstBackground;
        this.lastBackground = lastBackground;
        this.middleBackground = middleBackground;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With zero items neither branch runs and no background is set.
        int count = parent.getAdapter().getItemCount();
        if (count == 1) {
            view.setBackgroundResource(this.singleBackground);
        } else if (count > 1) {
            // For 3 items, position 0 gets firstBackground, 2 gets lastBackground and 1 gets
            // middleBackground; a child with no adapter position (-1) also falls through to
            // middle.
            if (parent.getChildAdapterPosition(view) == 0) {
                view.setBackgroundResource(this.firstBackground);
            } else if (parent.getChildAdapterPosition(view) == count - 1) {
                view.setBackgroundResource(this.lastBackground);
            } else {
                view.setBackgroundResource(this.middleBackground);
            }
        }
        // Offsets are left to the superclass, so this decoration adds no spacing.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
