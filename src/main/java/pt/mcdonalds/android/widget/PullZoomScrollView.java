/*
 * Makes a ScrollView whose top view grows taller when the user pulls down at the top of the
 * scroll, up to a multiple of its resting height, and shrinks back with an animation after the
 * finger lifts. The resting and maximum heights are read shortly after inflation or after
 * setFactorAndZoomView. overScrollBy changes the top view's layout height within that range and
 * reports progress to an optional listener. onTouchEvent starts the reset animation on release and
 * ignores touches while it runs, and the locked flag turns resizing off, leaving plain scrolling.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class PullZoomScrollView extends ScrollView implements AbsListView.OnScrollListener {

    public View mZoomView;
    public View mScrollView;
    /**
     * Resting height of the zoom view, read 50 ms after setup; it is the lower bound when
     * resizing.
     */
    public int mNormalHeight;
    /**
     * Upper bound for the zoom view height, mNormalHeight times mFactor; a resting height of 300
     * with the default factor 1.6 gives 480.
     */
    public int mMaxHeight;
    public onOverScrollChanged mChangeListener;
    /**
     * Ratio of maximum to resting height; setFactorAndZoomView keeps the current value when passed
     * -1.
     */
    public float mFactor = 1.6f;
    public static final int RESET_ANIMATION_DURATION = 400;

    public interface onOverScrollChanged {
        void onChanged(float factor);
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent ev);
    }

    /**
     * Non-null only while a reset animation runs; onTouchEvent uses it to drop touches, and the
     * animation listener clears it at the end.
     */
    public ResetAnimation resetAnimation = null;
    /**
     * When true, overScrollBy skips resizing and only forwards the scroll.
     */
    public boolean locked = false;

    public OnTouchEventListener touchListener = new OnTouchEventListener() {

        @Override
        public void onTouchEvent(MotionEvent ev) {
            // Only a release starts the shrink, and only if the view is taller than its resting
            // height, so a tap at normal size starts no animation.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (mZoomView != null) {
                    if (mZoomView.getHeight() > mNormalHeight) {
                        resetAnimation = new ResetAnimation(mZoomView, mNormalHeight);
                        resetAnimation.setDuration(RESET_ANIMATION_DURATION);
                        resetAnimation.setAnimationListener(getResetAnimationListener());
                        mZoomView.startAnimation(resetAnimation);
                    }
                }
            }
        }
    };

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public View getBottomView() {
        return mScrollView;
    }

    public View getTopView() {
        return mZoomView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running reset so it no longer resizes a view that has left the window.
        if (this.resetAnimation != null) {
            this.resetAnimation.cancel();
        }
    }

    /**
     * Listener that clears the running reset animation once it ends.
     */
    private Animation.AnimationListener getResetAnimationListener() {
        return new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                resetAnimation = null;
            }
        };
    }

    /**
     * Takes the single child as the zoom view, and throws IllegalArgumentException when there is
     * more than one child.
     */
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("Root layout must have only one child on this view!");
        }
        mZoomView = getChildAt(0);

        // pass some delay to check the actual views heights and get the view height and max height after layout is ok.
        mZoomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                PullZoomScrollView.this.mNormalHeight = mZoomView.getHeight();
                PullZoomScrollView.this.mMaxHeight = (int) (mNormalHeight * PullZoomScrollView.this.mFactor);
            }
        }, 50);
    }

    public void onLayout(boolean changed, int i, int i1, int i2, int i3) {
        super.onLayout(changed, i, i1, i2, i3);
    }

    /**
     * Replaces the zoom view with v and stores the direct child as the bottom view. The heights
     * are re-read 50 ms later, so both bounds keep their old values until then.
     */
    public void setFactorAndZoomView(float factor, View v) {
        if (factor != -1) {
            this.mFactor = factor;
        }
        this.mZoomView = v;
        this.mScrollView = getChildAt(0);

        // pass some delay to check the actual views heights and get the view height and max height after layout is ok.
        mZoomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                PullZoomScrollView.this.mNormalHeight = mZoomView.getHeight();
                PullZoomScrollView.this.mMaxHeight = (int) (mNormalHeight * PullZoomScrollView.this.mFactor);
            }
        }, 50);
    }

    public void setChangeListener(onOverScrollChanged changeListener) {
        this.mChangeListener = changeListener;
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public PullZoomScrollView(Context context) {
        super(context);
    }

    public PullZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // Resizing happens only at scroll position 0. A pull down (negative deltaY) adds its
        // distance to the height, capped at mMaxHeight, so bounds 300 and 480 with height 470 and
        // deltaY -20 give 490, clamped to 480. A pull up changes the height only if it would go
        // below mNormalHeight, and then snaps it there.
        if (!this.locked) {

            // At the top of the scroll
            if (scrollY == 0) {
                // on pull down
                if (deltaY < 0 && (mZoomView.getLayoutParams().height + Math.abs(deltaY)) <= mMaxHeight) {
                    mZoomView.getLayoutParams().height += Math.abs(deltaY);
                } else if (deltaY < 0 && (mZoomView.getLayoutParams().height + Math.abs(deltaY)) > mMaxHeight) {
                    mZoomView.getLayoutParams().height = mMaxHeight;
                    // on pull up
                } else if (deltaY > 0 && (mZoomView.getLayoutParams().height - Math.abs(deltaY)) < mNormalHeight) {
                    mZoomView.getLayoutParams().height = mNormalHeight;
                }
            }

            if (mChangeListener != null) {
                // Reports 0 at full zoom and 1 at resting height: with bounds 300 and 480, a
                // height of 390 gives (480-390)/180 = 0.5.
                mChangeListener.onChanged( (mMaxHeight - mZoomView.getLayoutParams().height) / (float) (mMaxHeight - mNormalHeight) );
            }

            if (deltaY != 0 && scrollY == 0) {
                mZoomView.requestLayout();
            }

            // The view scrolls normally only once the zoom view is at its resting height, so while
            // the header is enlarged the drag resizes it instead of moving the content.
            if (mZoomView.getLayoutParams().height == mNormalHeight) {
                super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            }

        } else {

            // In locked mode the listener receives deltaY itself instead of the 0-to-1 ratio.
            if (mChangeListener != null) {
                mChangeListener.onChanged(deltaY);
            }
            super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        // Returns true to the caller whichever branch ran.
        return true;
    }

    /**
     * Feeds a drag of deltaY at the given scrollY through overScrollBy as if it came from touch,
     * with no horizontal movement and the first child's height as the vertical range.
     */
    public void pullDown(int deltaY, int scrollY) {

        int deltaX = 0;
        int scrollX = 0;

        int scrollRangeX = 0;
        int scrollRangeY = getChildAt(0).getHeight();

        // Allowed vertical over-scroll distance
        int maxOverScrollX = 0;
        int maxOverScrollY = 800;

        boolean isTouchEvent = true;

        this.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /** Ignores touch events while the reset animation is running. */
    public boolean onTouchEvent(MotionEvent ev) {

        // While the reset animation runs, the touch is reported as unhandled and the scroll view
        // never sees it.
        if (resetAnimation != null) {
            return false;
        }

        // The listener runs before the ScrollView handles the event, so a release first starts the
        // reset and then the same event reaches normal scrolling.
        this.touchListener.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * This class helps reestablish the first view (the one that is shown zoomed) back to its
     * normal size, after the user has finished dragging manually the scrollview
     */
    public class ResetAnimation extends Animation {
        public View mView;
        public int targetHeight;
        public int extraHeight;
        public int originalHeight;

        /**
         * Captures the view's current height at construction. extraHeight is negative when
         * shrinking, so a target of 300 from 420 gives -120.
         */
        public ResetAnimation(View view, int targetHeight) {
            this.mView = view;
            this.targetHeight = targetHeight;
            originalHeight = view.getHeight();
            extraHeight = this.targetHeight - originalHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Moves linearly in interpolated time from the starting height to the target: with
            // target 300 and extra -120, time 0 gives 420, 0.5 gives 360 and 1 gives 300.
            int newHeight = (int) (targetHeight - extraHeight * (1 - interpolatedTime));
            mView.getLayoutParams().height = newHeight;
            mView.requestLayout();

            // Reports the same ratio as overScrollBy on every frame, so listeners follow the
            // shrink.
            if (mChangeListener != null) {
                mChangeListener.onChanged( (mMaxHeight - mZoomView.getLayoutParams().height) / (float) (mMaxHeight - mNormalHeight) );
            }

        }

    }

}
