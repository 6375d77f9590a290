/*
 * CoordinatorLayout that can refuse nested scrolling and touch input. The allowForScroll flag, set
 * through the constructors or setAllowForScroll, gates onStartNestedScroll, so child scroll
 * gestures are not coordinated while it is false. Touch handling is gated separately, by the
 * view's enabled state rather than by this flag.
 */
package cr.legend.base.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Subclass of {@link CoordinatorLayout} which enables you to disable the ability of this layout to
 * scroll and clickable.
 */
public class BlockingCoordinatorLayout extends CoordinatorLayout {

    /**
     * Defaults to true, so the two constructors that take no flag keep normal scrolling.
     */
    public boolean allowForScroll = true;

    public BlockingCoordinatorLayout(Context context, AttributeSet attrs,
        boolean isAllowForScroll) {
        super(context, attrs);
        this.allowForScroll = isAllowForScroll;
    }

    public BlockingCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr,
        boolean isAllowForScroll) {
        super(context, attrs, defStyleAttr);
        this.allowForScroll = isAllowForScroll;
    }

    public BlockingCoordinatorLayout(Context context, boolean isAllowForScroll) {
        super(context);
        this.allowForScroll = isAllowForScroll;
    }

    public BlockingCoordinatorLayout(Context context) {
        super(context);
    }

    public BlockingCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAllowForScroll() {
        return allowForScroll;
    }


    @Override
    public boolean isInEditMode() {
        // Reports true in every context, so any isInEditMode check on this view takes its
        // design-preview branch.
        return true;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Short-circuits: when scrolling is off, CoordinatorLayout is never asked and no nested
        // scroll starts.
        return allowForScroll && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled layout consumes no touches and returns false; an enabled one falls back to
        // CoordinatorLayout's handling.
        return isEnabled() && super.onTouchEvent(ev);
    }

    public void setAllowForScroll(boolean allowForScroll) {
        this.allowForScroll = allowForScroll;
    }

}
