/*
 * Keeps a list of descendant views tagged with the sticky string, rebuilt on every layout. After
 * each layout or scroll it picks the view to pin: the lowest-placed visible sticky view whose top
 * has scrolled above the viewport's top. dispatchDraw then paints that view a second time at the
 * current scroll offset, so it appears fixed while the real view scrolls away underneath.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A nested scroll view whose descendants tagged "sticky" stay at the top once scrolled past it,
 * until the next sticky view reaches the top.
 */
public class StickyNestedScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    /**
     * Filled only in onLayout, in depth-first order; scroll updates read it without walking the
     * view tree again.
     */
    public final List<View> stickyViews = new ArrayList<>();
    /**
     * Null while no sticky view has passed the top; each change to it triggers a redraw.
     */
    public View stickingView;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        findStickyViews(this);
        updateStickingView();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickingView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickingView != null) {
            // Drawn again over the content, pinned to the top of the visible area.
            canvas.save();
            canvas.translate(getLeftInScrollView(stickingView), getScrollY());
            stickingView.draw(canvas);
            canvas.restore();
        }
    }

    private void findStickyViews(View view) {
        if (view != this && STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    private void updateStickingView() {
        View sticking = null;
        // Starts below any real offset so the first qualifying view wins the first comparison. For
        // example, with tops 0 and 600 and scrollY 700, both qualify and 600 is kept, the one
        // nearest the top.
        int stickingTop = Integer.MIN_VALUE;
        for (View view : stickyViews) {
            final int top = getTopInScrollView(view);
            if (view.getVisibility() == VISIBLE && top < getScrollY() && top > stickingTop) {
                sticking = view;
                stickingTop = top;
            }
        }
        // Invalidating only on a change avoids a redraw on every scroll step.
        if (sticking != stickingView) {
            stickingView = sticking;
            invalidate();
        }
    }

    private int getTopInScrollView(View view) {
        int top = 0;
        // Sums each ancestor's top up to this view, giving an offset in content coordinates, the
        // same space as getScrollY; a child at 40 inside a container at 500 gives 540.
        for (View v = view; v != null && v != this; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }

    private int getLeftInScrollView(View view) {
        int left = 0;
        for (View v = view; v != null && v != this; v = (View) v.getParent()) {
            left += v.getLeft();
        }
        return left;
    }
}
