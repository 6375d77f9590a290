/*
 * Item decoration that draws a horizontal divider drawable below each visible child, inset by a
 * margin on both sides, and skips it for the last row of the list or grid. It draws in onDrawOver,
 * so dividers paint on top of the items. When drawOutside is set, a copy of the drawable is also
 * drawn as a strip just to the right of each child. verticalOffset extends each divider's height.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public int verticalOffset;
    public Drawable divider;
    public int dividerPadding;
    public boolean drawOutside;

    public ListDividerDecoration(Context context, int dividerResource, int dividerMarginResource) {
        this.divider = androidx.core.content.ContextCompat.getDrawable(context, dividerResource);
        // The margin resource is converted to whole pixels and applied as left and right inset of
        // each divider.
        this.dividerPadding = context.getResources().getDimensionPixelOffset(dividerMarginResource);
        this.drawOutside = false;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = parent.getAdapter().getItemCount();
        int mSpanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // In a grid the last row holds up to spanCount items: with 10 items and 3 spans,
            // positions 7 to 9 get no divider.
            mSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (this.verticalOffset < this.divider.getIntrinsicHeight()) {
            this.verticalOffset = -this.verticalOffset;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // Adding translationY keeps the divider attached to an item while it is animating.
            int top2 = top + Math.round(child.getTranslationY());
            int bottom = top2 + this.divider.getIntrinsicHeight() + this.verticalOffset;
            if (this.drawOutside) {
                // A new drawable from the constant state gets its own bounds, so setting them here
                // leaves the shared divider's bounds untouched.
                Drawable drawable = this.divider.getConstantState().newDrawable();
                int offset = left + child.getWidth();
                drawable.setBounds(offset, child.getTop(), offset + this.divider.getIntrinsicWidth() + this.verticalOffset, bottom - this.divider.getIntrinsicHeight());
                drawable.draw(canvas);
            }
            // No divider after the items of the last row
            if (parent.getChildAdapterPosition(child) >= itemCount - mSpanCount) {
                // Without a GridLayoutManager mSpanCount stays 1, so the check matches the
                // last item alone. Returning also skips every later child.
                return;
            }
            // The divider spans the parent's padded width minus dividerPadding on each side.
            this.divider.setBounds(left + this.dividerPadding, top2, right - this.dividerPadding, bottom);
            this.divider.draw(canvas);
        }
    }
}
