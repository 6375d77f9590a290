package pt.mcdonalds.android.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch delegate that hands each touch to several delegates, so a parent view can widen the
 * touch area of more than one child.
 */
public class TouchDelegateComposite extends TouchDelegate {

    public final List<TouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateComposite(View view) {
        super(new Rect(), view);
    }

    public void addDelegate(TouchDelegate delegate) {
        if (delegate != null) {
            delegates.add(delegate);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each delegate may move the event into its view's coordinates, so the location is reset
        // before every call.
        final float x = event.getX();
        final float y = event.getY();
        boolean handled = false;
        for (TouchDelegate delegate : delegates) {
            event.setLocation(x, y);
            handled = delegate.onTouchEvent(event) || handled;
        }
        return handled;
    }
}
