/*
 * A text view whose left compound drawable acts as a clickable icon. It installs itself as its own
 * touch listener. Touches inside the icon area go to the icon click listener, and all others go to
 * the listener passed to setOnTouchListener.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class CheckableTextView extends TPFontableTextView implements View.OnTouchListener {

    public static final int COMPOUND_DRAWABLE_LEFT = 0;

    public Drawable mClearTextIcon;
    public OnTouchListener mOnTouchListener;
    public OnClickListener mOnItemClickListener;

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CheckableTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context ctx) {
        // Captured once at construction, so a left drawable set later is not used as the icon.
        mClearTextIcon = getCompoundDrawables()[COMPOUND_DRAWABLE_LEFT];
        super.setOnTouchListener(this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        super.setOnTouchListener(null);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        super.setOnTouchListener(this);
    }

    /**
     * Stores the listener instead of installing it, so this view stays the real touch listener and
     * forwards events to it.
     */
    @Override public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    public void setOnIconClickListener(OnClickListener l) {
        mOnItemClickListener = l;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        if (mClearTextIcon != null) {
            // The icon area runs from the left edge to the left padding plus the icon width: with
            // padding 16 and width 24, any x below 40 hits it.
            int leftEdgeOfRightDrawable = this.getPaddingLeft() + mClearTextIcon.getIntrinsicWidth();
            if (x < leftEdgeOfRightDrawable) {
                if (event.getAction() == MotionEvent.ACTION_UP && mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v);
                }
                // Every event in that area is consumed, not only ACTION_UP, so the gesture keeps
                // arriving here until the click fires on release.
                return true;
            }
        }

        if (mOnTouchListener != null && mOnTouchListener.onTouch(v, event)) {
            return true;
        }

        return false;
    }

}
