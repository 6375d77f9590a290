/*
 * An edit text that shows a clear icon at its right edge while it is focused, non-empty and
 * without an error, and clears the text when that icon is tapped. setError with a message and an
 * icon puts that icon in the same slot, and tapping it reports the message to the error click
 * listener. The view registers itself as its own touch, focus and text listener. The public
 * setters only store outside listeners, which are called after the view's own handling. The clear
 * icon fades in and out by animating its alpha.
 */
package pt.mcdonalds.android.widget;

import androidx.core.content.ContextCompat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.social.facebook.AppUtils;
import androidx.appcompat.widget.AppCompatEditText;

import pt.mcdonalds.R;

/**
 * An edit text that adds clear and error icons to its right side.
 */
public class CleanableEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    public static final int ALPHA_MAX_VALUE = 255;
    public static final int ALPHA_MIN_VALUE = 0;

    /**
     * Its visible flag records whether the clear icon should be shown, and
     * setAnimatedClearIconVisibility compares against it.
     */
    public Drawable mClearTextIcon;

    public OnFocusChangeListener mOnFocusChangeListener;
    public OnTouchListener mOnTouchListener;
    public OnErrorClickListener mOnErrorClickListener;

    public interface OnErrorClickListener {
        void onErrorClickListener(CharSequence error);
    }

    public CharSequence mError;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CleanableEditText(Context context) {
        super(context);
        init(context);
    }

    private void init(Context ctx) {
        mClearTextIcon = AppUtils.tintDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_search_view_close),
                ContextCompat.getColor(ctx, R.color.text_input_layout_edit_text_icon));
        // Bounds are required because setCompoundDrawables draws with the drawable's current
        // bounds rather than its intrinsic size.
        mClearTextIcon.setBounds(0, 0, mClearTextIcon.getIntrinsicWidth(),
                mClearTextIcon.getIntrinsicHeight());

        setCompoundDrawablePadding(getResources().getDimensionPixelSize(
                R.dimen.text_view_input_edit_text_compound_padding));

        // Starts hidden, so the icon only appears after a focus or text change.
        setClearIconVisible(false);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        // Removing first keeps the watcher registered only once, since init already added it and
        // addTextChangedListener keeps a list.
        removeTextChangedListener(this);
        addTextChangedListener(this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        super.setOnTouchListener(null);
        super.setOnFocusChangeListener(null);
        removeTextChangedListener(this);
    }

    private void setCompoundDrawableRight(Drawable drawable) {
        // Slots are left, top, right, bottom. A null argument clears the current right drawable.
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }

    private void setAnimatedClearIconVisibility(final boolean visible) {
        // The check reads the visible flag before setClearIconVisible updates it, so the order of
        // calls there matters; an unchanged state starts no animation.
        if (mClearTextIcon == null || visible == mClearTextIcon.isVisible()) {
            return;
        }
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        // ObjectAnimator calls the drawable's setAlpha with int values between 0 and 255.
        animator.setPropertyName("alpha");
        animator.setTarget(mClearTextIcon);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationCancel(Animator animation) {}

            // When hiding, the icon leaves the right slot only after the fade-out ends. When
            // showing, it enters at the start so the fade-in can be seen.
            @Override public void onAnimationEnd(Animator animation) {
                if (!visible) {
                    updateClearIcon(false);
                }
                animation.removeListener(this);
                animation.removeAllListeners();
            }

            @Override public void onAnimationRepeat(Animator animation) {}

            @Override public void onAnimationStart(Animator animation) {
                if (visible) {
                    updateClearIcon(true);
                }
            }
        });
        if (visible) {
            animator.setIntValues(ALPHA_MIN_VALUE, ALPHA_MAX_VALUE);
        } else {
            animator.setIntValues(ALPHA_MAX_VALUE, ALPHA_MIN_VALUE);
        }
        animator.start();
    }

    private void updateClearIcon(boolean visible) {
        Drawable drawable = visible ? mClearTextIcon : null;
        // When hiding, the right slot is cleared only if it still holds the clear icon, so an
        // error icon set in the meantime is not removed.
        if (visible || getCompoundDrawables()[2] == mClearTextIcon) {
            setCompoundDrawableRight(drawable);
        }
    }

    private void setClearIconVisible(boolean visible) {
        setAnimatedClearIconVisibility(visible);
        mClearTextIcon.setVisible(visible, false);
    }

    /**
     * Reports only the message stored by the icon branch of setError.
     */
    @Override public CharSequence getError() {
        return mError;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Example: when focused, with no error and the text "ab", the icon shows; losing focus or
        // emptying the text hides it.
        setClearIconVisible(
                hasFocus && TextUtils.isEmpty(getError()) && getText().length() > 0);

        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // While an error is stored, the right slot belongs to the error icon, so text changes
        // leave it alone.
        if (isFocused() && TextUtils.isEmpty(getError())) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override public void afterTextChanged(Editable editable) {
    }

    @Override public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    public void setOnErrorClickListener(OnErrorClickListener listener) {
        mOnErrorClickListener = listener;
    }

    @Override public void setError(CharSequence error, Drawable icon) {
        // The custom error needs both a non-empty message and an icon. It clears the clear icon's
        // visible flag and gives the error icon its intrinsic bounds before placing it.
        if (!TextUtils.isEmpty(error) && icon != null) {
            mClearTextIcon.setVisible(false, false);
            setCompoundDrawableRight(null);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawableRight(icon);
            mError = error;
        } else {
            // A stored error means its icon is in the right slot, so the icon is removed before
            // the stored message is cleared and the call passes on to the superclass.
            if (mError != null) {
                setCompoundDrawableRight(null);
            }
            mError = null;
            super.setError(error, icon);
        }
    }

    @Override public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        // The hit area is a strip as wide as the clear icon, just inside the right padding: width
        // 300, right padding 16 and icon width 24 give any x above 260. The same width is used
        // while the error icon is shown.
        int leftEdgeOfRightDrawable = (getWidth() - getPaddingRight())
                - mClearTextIcon.getIntrinsicWidth();
        // Only ACTION_UP is handled here. Other events, and taps while the clear icon is hidden,
        // fall through to the outside listener.
        if (x > leftEdgeOfRightDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            if (TextUtils.isEmpty(getError()) && mClearTextIcon.isVisible()) {
                // Clearing the text triggers onTextChanged with length 0, which hides the icon
                // while the view is focused.
                setText(null);
                return true;
            } else if (!TextUtils.isEmpty(getError())) {
                if (mOnErrorClickListener != null) {
                    mOnErrorClickListener.onErrorClickListener(getError());
                }
                return true;
            }
        }
        if (mOnTouchListener != null && mOnTouchListener.onTouch(v, event)) {
            return true;
        }
        return false;
    }
}
