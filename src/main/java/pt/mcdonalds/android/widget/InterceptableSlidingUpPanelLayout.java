/*
 * A sliding-up panel layout whose touch handling can be switched off. When sliding is disabled, it
 * neither intercepts nor handles touches, so they go to the children.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class InterceptableSlidingUpPanelLayout extends SlidingUpPanelLayout {

    /**
     * Starts true; checked on every touch event.
     */
    public boolean isSlidingEnabled = true;

    public InterceptableSlidingUpPanelLayout(Context context) {
        super(context);
    }

    public InterceptableSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptableSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isSlidingEnabled() {
        return isSlidingEnabled;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        isSlidingEnabled = slidingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so the superclass never sees the event while sliding is disabled.
        return isSlidingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when disabled leaves the event unconsumed by the panel.
        return isSlidingEnabled && super.onTouchEvent(ev);
    }
}
