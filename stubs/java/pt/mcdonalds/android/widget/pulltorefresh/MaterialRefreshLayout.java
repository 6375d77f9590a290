// Stands in for the pull-to-refresh layout the app carried in this package (an outside widget,
// not served): its one child is pulled down when it is scrolled to its top; let go past the
// threshold, the layout holds the child at the threshold and calls onRefresh until finishRefresh;
// let go before, the child springs back and onRefreshCancelled reports the gesture's travel.
package pt.mcdonalds.android.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Intercepts a gesture only while canPull holds, and only once the finger moves down more than the
 * touch slop and more down than sideways. onTouchEvent then moves the child by half the finger's
 * travel. The threshold is 70dp, which is 140 px at density 2, so the finger must travel 280 px to
 * start a refresh. A cancelled gesture does not refresh. While a refresh runs, touches go to
 * FrameLayout and no new pull starts until finishRefresh animates the child back and calls
 * onFinish.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_MS = 200L;

    private final int touchSlop;
    private final float threshold;
    private MaterialRefreshListener listener;
    private boolean overscrollBlocked;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 70 * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener l) {
        listener = l;
    }

    public void removeMaterialRefreshListener() {
        listener = null;
    }

    public void setOverscrollBlocked(boolean blocked) {
        overscrollBlocked = blocked;
    }

    /** Ends the refresh: the content slides back and the listener hears onFinish. */
    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        View content = content();
        if (content == null) {
            finished();
            return;
        }
        content.animate().translationY(0f).setDuration(ANIMATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                finished();
            }
        }).start();
    }

    private void finished() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull() {
        View content = content();
        return isEnabled() && !overscrollBlocked && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && dy > Math.abs(event.getX() - downX)) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || refreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE: {
                float offset = Math.max(0f, (event.getY() - downY) * DRAG_RATE);
                content.setTranslationY(offset);
                if (listener != null) {
                    listener.onOverScrollUpdate(360f * offset / threshold);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                float offset = content.getTranslationY();
                if (offset >= threshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    content.animate().translationY(threshold).setDuration(ANIMATION_MS).start();
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    content.animate().translationY(0f).setDuration(ANIMATION_MS).start();
                    if (listener != null) {
                        listener.onRefreshCancelled(Math.abs(event.getX() - downX), Math.abs(event.getY() - downY));
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
