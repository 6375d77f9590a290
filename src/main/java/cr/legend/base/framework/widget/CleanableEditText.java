/*
 * EditText that shows a clear icon at its right end while it is focused and holds text, and
 * empties the text when that icon is tapped. On attach it registers itself as its own touch, focus
 * and text listener, and it removes these on detach; listeners passed in by callers are stored and
 * forwarded rather than replacing it. A non-empty error with an icon puts that icon in place of
 * the clear icon, and taps on it go to OnErrorClickListener. Showing and hiding the clear icon is
 * animated by fading the drawable's alpha.
 */
package cr.legend.base.framework.widget;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.base.StyleableRes;


/**
 * Stock implementation of an {@link EditText} which displays a clear icon within the end of the
 * view as drawable right which has the functionality to replace the content of the current widget
 * with null
 */
public class CleanableEditText extends AppCompatEditText
    implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    public static final int ALPHA_MAX_VALUE = 255;
    public static final int ALPHA_MIN_VALUE = 0;
    /**
     * Built once in init and tinted when ce_tint_color is set; its visible flag records the
     * clear-icon state that onTouch tests.
     */
    public Drawable mClearTextIcon;
    /**
     * When true, any text change removes the current error.
     */
    public boolean isToCleanError;
    /**
     * Caller listeners are kept here because the public setters only store them, leaving the
     * view's own listeners installed.
     */
    public OnTouchListener mOnTouchListener;
    public OnFocusChangeListener mOnFocusChangeListener;
    public OnErrorClickListener mOnErrorClickListener;
    /**
     * Error shown through the custom icon path; getError returns only this value.
     */
    public CharSequence mError;

    public CleanableEditText(final Context context) {
        this(context, null);
    }

    public CleanableEditText(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CleanableEditText(final Context context, final AttributeSet attributeSet,
        final int defStyle) {
        super(context, attributeSet);
        // Reads the ce_ attributes; the TypedArray is recycled right after init, so init must not
        // keep a reference to it.
        TypedArray a = context.getTheme()
            .obtainStyledAttributes(attributeSet, StyleableRes.CleanableEditText, defStyle, 0);
        init(context, a);
        a.recycle();
    }

    @Override public void setError(CharSequence error, Drawable icon) {
        // Only a non-empty error with an icon takes the custom path: the clear icon is flagged
        // hidden and the right drawable becomes the error icon, given its intrinsic bounds because
        // setCompoundDrawables draws with the bounds already set.
        if (!TextUtils.isEmpty(error) && icon != null) {
            mClearTextIcon.setVisible(false, false);
            setCompoundDrawableRight(null);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawableRight(icon);
            mError = error;
        } else {
            // Every other case, including setError(null), resets mError and leaves the display to
            // the platform, so getError then returns null.
            mError = null;
            super.setError(error, icon);
        }
    }

    /**
     * Returns the current error.
     *
     * @return {@link CharSequence} of error
     */
    @Override public CharSequence getError() {
        return mError;
    }

    /**
     * Starts with the icon hidden, then installs this view as listener through super, bypassing
     * the overridden setters that only store caller listeners.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClearIconVisible(false);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Mirrors attach, so the view stops listening to itself once it leaves the window.
     */
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        super.setOnTouchListener(null);
        super.setOnFocusChangeListener(null);
        removeTextChangedListener(this);
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Shown only when focused, with no error and some text; focusing an empty field keeps it
        // hidden.
        setClearIconVisible(hasFocus && TextUtils.isEmpty(getError()) && getText().length() > 0);
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // setError(null) resets mError, so the visibility check below already sees no error.
        if (isToCleanError && hasError()) {
            setError(null);
        }

        // Text changed while unfocused, such as from setText in code, leaves the icon alone.
        if (isFocused() && !hasError()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        final boolean handled;
        // The hit zone is an icon-wide strip at the right edge, inside the padding: with width
        // 400, right padding 16 and a 48-wide icon, any x above 336 counts, and only when the
        // finger lifts.
        if (((int) event.getX() > getWidth() - getPaddingRight() - mClearTextIcon
            .getIntrinsicWidth()) && (event.getAction() == MotionEvent.ACTION_UP)) {

            // A tap on the visible clear icon empties the text; when an error is set, the tap goes
            // to the error listener instead. In either case the touch is consumed.
            if (TextUtils.isEmpty(getError()) && mClearTextIcon.isVisible()) {
                setText(null);
            } else if (!TextUtils.isEmpty(getError()) && mOnErrorClickListener != null) {
                mOnErrorClickListener.onErrorClickListener(getError());
            }
            handled = true;
        } else {
            // Outside the zone the caller's touch listener decides; with no listener the event is
            // not handled.
            handled = mOnTouchListener != null && mOnTouchListener.onTouch(v, event);
        }
        return handled;
    }

    public void setOnErrorClickListener(OnErrorClickListener pOnErrorCallbackListener) {
        this.mOnErrorClickListener = pOnErrorCallbackListener;
    }

    @Override public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    @Override public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    private boolean hasError() {
        return !TextUtils.isEmpty(getError());
    }

    private void init(final Context context, final TypedArray attributes) {
        isToCleanError =
            attributes.getBoolean(StyleableRes.CleanableEditText_ce_clear_error_on_text, false);

        // Falls back to the platform close-clear-cancel drawable when ce_icon_resource is not set.
        final Drawable clearIcon = ContextCompat.getDrawable(context,
            attributes.getResourceId(StyleableRes.CleanableEditText_ce_icon_resource,
                android.R.drawable.ic_menu_close_clear_cancel));

        // When ce_tint_color is not given, the icon is used untinted.
        final int colorResId = attributes.getColor(StyleableRes.CleanableEditText_ce_tint_color, -1);
        if (attributes.hasValue(StyleableRes.CleanableEditText_ce_tint_color)) {
            // Wrapping and mutating keep the tint on this copy rather than on drawable state
            // shared by other users of the same resource.
            final Drawable wrappedDrawable = DrawableCompat.wrap(clearIcon);
            wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, colorResId);
            mClearTextIcon = wrappedDrawable;
        } else {
            mClearTextIcon = clearIcon;
        }

        mClearTextIcon.setBounds(0, 0, mClearTextIcon.getIntrinsicWidth(),
            mClearTextIcon.getIntrinsicHeight());

        // Gap between the text and the icon; 0 when ce_compound_padding is not set.
        setCompoundDrawablePadding(
            attributes.getDimensionPixelSize(StyleableRes.CleanableEditText_ce_compound_padding, 0));
    }

    private void setAnimatedClearIconVisibility(final boolean visible) {
        // Returns when the icon already has the requested visibility, so repeated calls start no
        // animation; this depends on setClearIconVisible updating the flag only after this call.
        if (mClearTextIcon == null || visible == mClearTextIcon.isVisible()) {
            return;
        }
        final ObjectAnimator alphaAnimator = new ObjectAnimator();
        // Fades over the platform's short animation time by animating the drawable's int alpha
        // property.
        alphaAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        alphaAnimator.setPropertyName("alpha");
        alphaAnimator.setTarget(mClearTextIcon);
        alphaAnimator.addListener(new Animator.AnimatorListener() {

            @Override public void onAnimationCancel(final Animator animator) {
                // Nothing to do here.
            }

            // When hiding, the drawable is removed only after the fade ends, so the fade-out stays
            // on screen.
            @Override public void onAnimationEnd(final Animator animator) {
                if (!visible) {
                    updateClearIcon(false);
                }
                // Drops the listeners so the finished animator keeps no reference back to this
                // view.
                animator.removeListener(this);
                animator.removeAllListeners();
            }

            @Override public void onAnimationRepeat(Animator animation) {
                // Nothing to do here.
            }

            // When showing, the drawable is attached before the fade-in starts.
            @Override public void onAnimationStart(final Animator animator) {
                if (visible) {
                    updateClearIcon(true);
                }
            }
        });
        // Alpha runs from 0 to 255 when showing and from 255 to 0 when hiding.
        if (visible) {
            alphaAnimator.setIntValues(ALPHA_MIN_VALUE, ALPHA_MAX_VALUE);
        } else {
            alphaAnimator.setIntValues(ALPHA_MAX_VALUE, ALPHA_MIN_VALUE);
        }
        alphaAnimator.start();
    }

    private void setClearIconVisible(final boolean visible) {
        setAnimatedClearIconVisibility(visible);
        // Updated after the animation call, because that call compares the request against the old
        // flag.
        mClearTextIcon.setVisible(visible, false);
    }

    private void setCompoundDrawableRight(final Drawable drawable) {
        // Index order is left, top, right, bottom. A null argument removes the existing right
        // drawable.
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1],
            drawable, drawables[3]);
    }

    private void updateClearIcon(final boolean visible) {
        // The icon appears or disappears by being attached or detached as the right compound
        // drawable.
        setCompoundDrawableRight(visible ? mClearTextIcon : null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing to do here.
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do here.
    }

    /**
     * Receives the current error text when the error icon area is tapped.
     */
    public interface OnErrorClickListener {
        void onErrorClickListener(CharSequence error);
    }
}
