/*
 * Adds a fixed pixel gap on one side of each RecyclerView item. The dimension resource is resolved
 * once, when the decoration is built, and the side defaults to BOTTOM. getItemOffsets sets only
 * the chosen edge of the outset rect.
 */
package pt.mcdonalds.android.util.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration
{
    public final int offset;
    public final OffsetItemDecorationSide side;
    
    public OffsetItemDecoration(final Context context, final int n) {
        // getDimensionPixelOffset truncates, so a 10dp resource at density 2.625 gives 26 pixels
        // rather than 26.25.
        this.offset = context.getResources().getDimensionPixelOffset(n);
        this.side = OffsetItemDecorationSide.BOTTOM;
    }
    
    public OffsetItemDecoration(final Context context, final int n, final OffsetItemDecorationSide side) {
        this.offset = context.getResources().getDimensionPixelOffset(n);
        this.side = side;
    }
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        final int itemCount = recyclerView.getAdapter().getItemCount();
        // Only a position at or beyond the item count skips the offset; NO_POSITION (-1) passes
        // this check and still gets the gap.
        if (recyclerView.getChildAdapterPosition(view) >= itemCount) {
            return;
        }
        switch (this.side) {
            // Each of the four constants has its own case, so this default matters only for a
            // constant without one.
            default: {
                rect.bottom = this.offset;
                break;
            }
            case TOP: {
                rect.top = this.offset;
                break;
            }
            case RIGHT: {
                rect.right = this.offset;
                break;
            }
            case LEFT: {
                rect.left = this.offset;
                break;
            }
            case BOTTOM: {
                rect.bottom = this.offset;
                break;
            }
        }
    }
    
    public enum OffsetItemDecorationSide
    {
        TOP, 
        RIGHT, 
        LEFT, 
        BOTTOM;
    }
}
