/*
 * Adjusts nested flings on an app bar so that they follow the direction of the most recent
 * pre-scroll. onNestedPreScroll stores whether the last dy was positive in scrollingDown, and
 * onNestedFling reads that flag, so a fling depends on the pre-scroll before it. For upward flings
 * from a RecyclerView, the consumed flag also depends on how far the list is from its top.
 */
package pt.mcdonalds.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior
{
    public boolean scrollingDown;
    
    public FlingBehavior() {
    }
    
    public FlingBehavior(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout, final View view, final float n, float n2, final boolean b) {
        // Reverse the fling velocity when it opposes the last scroll direction
        float n3;
        // Velocity 500 with scrollingDown false becomes -500, and -500 with scrollingDown true
        // becomes 500; otherwise the value is unchanged, so any non-zero result carries the sign
        // of the last scroll.
        if (n2 > 0.0f && !this.scrollingDown) {
            n3 = -1.0f * n2;
        }
        else if ((n3 = n2) < 0.0f) {
            n3 = n2;
            if (this.scrollingDown) {
                n3 = -1.0f * n2;
            }
        }
        n2 = n3;
        boolean b2;
        // The first attached child's adapter position decides consumed: at position 5 true is
        // passed, while at position 2 the caller's own flag is passed on.
        if (view instanceof RecyclerView && n3 < 0.0f) {
            b2 = (((RecyclerView)view).getChildAdapterPosition(((RecyclerView)view).getChildAt(0)) > 3);
            n2 = n3;
        }
        else {
            b2 = b;
        }
        return super.onNestedFling(coordinatorLayout, appBarLayout, view, n, n2, b2);
    }
    
    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout, final View view, final int n, final int n2, final int[] array) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, n, n2, array);
        // This is set after super runs, and a dy of 0 counts as not scrolling down.
        this.scrollingDown = (n2 > 0);
    }
}
