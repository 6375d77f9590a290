/*
 * A coordinator layout that can refuse nested scrolling through the allowForScroll flag and stops
 * handling touches while disabled.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BlockingCoordinatorLayout extends CoordinatorLayout {
    /**
     * Defaults to true, so the plain constructors keep normal nested scrolling.
     */
    public boolean allowForScroll = true;

    public BlockingCoordinatorLayout(Context context) {
        super(context);
    }

    public BlockingCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockingCoordinatorLayout(Context context, boolean allowForScroll) {
        super(context);
        this.allowForScroll = allowForScroll;
    }

    public BlockingCoordinatorLayout(Context context, AttributeSet attrs, boolean allowForScroll) {
        super(context, attrs);
        this.allowForScroll = allowForScroll;
    }

    public BlockingCoordinatorLayout(Context context, AttributeSet attrs, int defStyle, boolean allowForScroll) {
        super(context, attrs, defStyle);
        this.allowForScroll = allowForScroll;
    }

    public void setAllowForScroll(boolean allowForScroll) {
        this.allowForScroll = allowForScroll;
    }

    public boolean isAllowForScroll() {
        return allowForScroll;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // When the flag is false, super is never consulted and false is returned, so the layout's
        // behaviors do not take part in the nested scroll.
        return allowForScroll && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled layout returns false without calling super, so it does not consume the event.
        return this.isEnabled() && super.onTouchEvent(ev);
    }
}
