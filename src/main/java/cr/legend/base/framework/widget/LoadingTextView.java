/*
 * A button-like frame that swaps a text label, or an optional centered image, for an indeterminate
 * progress bar while work runs. The constructor reads the styled attributes once and builds the
 * child views in code. The progress bar is sized from the label's measured size after the first
 * layout, or on demand in showLoading. showLoading and hideLoading toggle visibility, and both
 * play the one shared transition animation on whichever view appears.
 */
package cr.legend.base.framework.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.base.AnimRes;
import app.ui.base.ColorRes;
import app.ui.base.StyleableRes;

import java.util.Random;

import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * The label is a TPFontableTextView and the bar is a ProgressBar. When drawableCenter is set, the
 * image stands in for the label during hideLoading and showLoading.
 */
public class LoadingTextView extends FrameLayout {

    public static final String TAG = LoadingTextView.class.getSimpleName();
    // Default text size in pixels
    public static final int DEFAULT_TEXT_SIZE = 28;
    // Transitions
    public static final int SLIDE_TRANSITION = 0;
    public static final int ZOOM_TRANSITION = 1;
    public TPFontableTextView mTPFontable;
    public ProgressBar mProgressWheel;
    public ImageView mCenterDrawable;
    /**
     * One Animation instance is shared by the bar, the label and the center image, so starting it
     * on one view restarts it for that view only.
     */
    public Animation mTransitionAnimation;
    public Context mContext;
    public AttributeSet attrs;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    /**
     * The TypedArray is recycled here, after init returns, so init must not use it afterwards.
     */
    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        this.attrs = attrs;

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.LoadingTextView, 0, 0);

        init(a);

        a.recycle();
    }

    // No recycle!
    private void init(final TypedArray a) {

        final String text = a.getString(StyleableRes.LoadingTextView_android_text);
        // Gravity applies both to the label's frame position and to its text, and defaults to
        // centered.
        final int gravity = a.getInt(StyleableRes.LoadingTextView_android_gravity, Gravity.CENTER);
        final String i18nText = a.getString(StyleableRes.LoadingTextView_i18nText);
        final Boolean allCaps = a.getBoolean(StyleableRes.LoadingTextView_android_textAllCaps, false);
        // The fallback of 28 is taken as raw pixels and is later applied with COMPLEX_UNIT_PX, so
        // it is not scaled by density.
        final int textSize = a.getDimensionPixelSize(StyleableRes.LoadingTextView_android_textSize, DEFAULT_TEXT_SIZE);
        final ColorStateList textColor = a.getColorStateList(StyleableRes.LoadingTextView_android_textColor);
        final int drawablePadding = a.getDimensionPixelSize(StyleableRes.LoadingTextView_android_drawablePadding, 0);
        final Drawable drawableLeft = a.getDrawable(StyleableRes.LoadingTextView_android_drawableLeft);
        final Drawable drawableStart = a.getDrawable(StyleableRes.LoadingTextView_android_drawableStart);
        final Drawable drawableRight = a.getDrawable(StyleableRes.LoadingTextView_android_drawableRight);
        final Drawable drawableEnd = a.getDrawable(StyleableRes.LoadingTextView_android_drawableEnd);
        final float paddingTop = a.getDimension(StyleableRes.LoadingTextView_android_paddingTop, 0);
        final float paddingBottom = a.getDimension(StyleableRes.LoadingTextView_android_paddingBottom, 0);
        final int barColor = a.getColor(StyleableRes.LoadingTextView_matProg_barColor, ContextCompat.getColor(mContext, ColorRes.colorAccent));
        // A value of 1 selects the zoom animation; 0 and any other value fall through to the slide
        // animation.
        final int transition = a.getInt(StyleableRes.LoadingTextView_matProg_barTransition, SLIDE_TRANSITION);
        // -1 marks that no center drawable was given.
        final int drawable = a.getResourceId(StyleableRes.LoadingTextView_drawableCenter, -1);

        switch (transition) {
            case ZOOM_TRANSITION:
                mTransitionAnimation = AnimationUtils.loadAnimation(((ContextThemeWrapper) mContext).getBaseContext(), AnimRes.zoom_in_button_loading);
                break;
            case SLIDE_TRANSITION:
            default:
                mTransitionAnimation = AnimationUtils.loadAnimation(((ContextThemeWrapper) mContext).getBaseContext(), AnimRes.slide_in_button_loading);
                break;
        }

        Typeface typeface = null;
        if (!isInEditMode()) {
            String fontPath = a.getString(StyleableRes.LoadingTextView_customFont);
            if (!TextUtils.isEmpty(fontPath)) {
                try {
                    typeface = Typeface.createFromAsset(this.mContext.getAssets(), "fonts/" + fontPath);
                } catch (RuntimeException e) {
                    new StringBuilder().append("Font error: ").append(e.getMessage()).toString();
                }
            }
        }

        mTPFontable = new TPFontableTextView(mContext);
        // The bar is built with this view's own AttributeSet, so the layout's XML attributes also
        // reach the ProgressBar.
        mProgressWheel = new ProgressBar(mContext, attrs);

        mProgressWheel.setId(new Random().nextInt() + getId());
        // SRC_ATOP tints only the drawn pixels of the spinner with barColor, which defaults to the
        // theme's colorAccent.
        mProgressWheel.getIndeterminateDrawable().setColorFilter(barColor, PorterDuff.Mode.SRC_ATOP);
        mProgressWheel.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // The bar starts GONE and appears only through showLoading.
        mProgressWheel.setVisibility(View.GONE);

        final FrameLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
        );

        mTPFontable.setLayoutParams(layoutParams);
        mTPFontable.setGravity(gravity);
        // Top and bottom padding is cleared on the frame and applied to the label instead, so the
        // label's measured height includes it and the bar copies that height.
        this.setPadding(this.getPaddingLeft(), 0, getPaddingRight(), 0);

        mTPFontable.setAllCaps(allCaps);

        mTPFontable.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);

        if (!TextUtils.isEmpty(i18nText)) {
            mTPFontable.setText(text, i18nText);
        } else {
            mTPFontable.setText(text);
        }

        mTPFontable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTPFontable.setTextColor(textColor);
        mTPFontable.setCompoundDrawablePadding(drawablePadding);

        if (typeface != null) {
            mTPFontable.setTypeface(typeface);
        }

        // A left drawable takes priority over a start drawable, and both go in the first slot.
        if (drawableLeft != null) {
            mTPFontable.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else if (drawableStart != null) {
            mTPFontable.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        }

        if (drawableRight != null) {
            // The existing first-slot drawable is read back and passed again, because this call
            // replaces all four slots and would otherwise clear the left drawable set above.
            mTPFontable.setCompoundDrawablesWithIntrinsicBounds(mTPFontable.getCompoundDrawables()[0], null, drawableRight, null);
        } else if (drawableEnd != null) {
            mTPFontable.setCompoundDrawablesWithIntrinsicBounds(mTPFontable.getCompoundDrawables()[0], null, drawableEnd, null);
        }

        // The center image is added before the label and the bar, so it sits lowest in the frame's
        // drawing order.
        if (drawable != -1) {
            setCenterDrawable(drawable);
        }

        addView(mTPFontable);
        addView(mProgressWheel);

    }

    private void setCenterDrawable(final int drawable) {
        mCenterDrawable = new ImageView(mContext);
        final FrameLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        mCenterDrawable.setLayoutParams(params);
        mCenterDrawable.setImageResource(drawable);
        addView(mCenterDrawable);
    }

    /**
     * The bar copies the label's measured size. It therefore needs a prior measure pass, or both
     * sizes are zero. Its vertical padding is half the label's top padding on each side; for
     * example, a top padding of 20px gives the bar 10px above and 10px below.
     */
    private void setProgressWheelParams() {
        ViewGroup.LayoutParams params = new LayoutParams(
                mTPFontable.getMeasuredWidth(),
                mTPFontable.getMeasuredHeight()
        );

        mProgressWheel.setLayoutParams(params);
        int topBottom = mTPFontable.getPaddingTop() / 2;
        mProgressWheel.setPadding(0, topBottom, 0, topBottom);
    }

    /**
     * Hides the Progress indicator
     */
    public void hideLoading() {
        // The bar is created in init, so it is non-null after construction. The image is restored
        // when present; otherwise the label is.
        if (mProgressWheel != null) {
            if (mCenterDrawable != null) {
                mCenterDrawable.setVisibility(View.VISIBLE);
                mCenterDrawable.startAnimation(mTransitionAnimation);
            } else {
                mTPFontable.setVisibility(View.VISIBLE);
                mTPFontable.startAnimation(mTransitionAnimation);
            }

            mProgressWheel.clearAnimation();
            mProgressWheel.setVisibility(View.GONE);
        }
    }

    public boolean isLoading() {
        // Only a VISIBLE bar counts as loading.
        return mProgressWheel != null && mProgressWheel.getVisibility() == VISIBLE;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTransitionAnimation != null) {
            // Cancelling the shared animation stops the transition from running on a view that is
            // no longer attached.
            mTransitionAnimation.cancel();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // init has already added at least the label and the bar, so fewer than two children means
        // construction did not complete.
        if (getChildCount() < 2) {
            throw new IllegalArgumentException("Root layout must have two childs!");
        }

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first call, so the bar is sized once, at
                    // the first global layout after inflation. Devices below Jelly Bean only have
                    // the older method name.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                setProgressWheelParams();
            }
        });

    }

    /**
     * Call this after the label's size changes, for example after new text, so the bar matches the
     * label again.
     */
    public void resetProgressWheelParams() {
        setProgressWheelParams();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each child gets the same enabled state, so the label's color state list reflects it.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void setText(final CharSequence text) {
        mTPFontable.setText(text);
    }

    public void setTextColor(final ColorStateList color) {
        mTPFontable.setTextColor(color);
    }

    /**
     * Shows the Progress indicator
     */
    public void showLoading() {
        if (mProgressWheel != null) {
            // A zero height means no layout has sized the bar yet, so it is sized from the label
            // now.
            if (mProgressWheel.getMeasuredHeight() <= 0) {
                setProgressWheelParams();
            }

            mProgressWheel.setVisibility(View.VISIBLE);
            mProgressWheel.startAnimation(mTransitionAnimation);

            if (mCenterDrawable != null) {
                mCenterDrawable.clearAnimation();
                mCenterDrawable.setVisibility(View.GONE);
            } else {
                mTPFontable.clearAnimation();
                // INVISIBLE keeps the label's space in layout, so the frame keeps its size while
                // the bar shows. The center image, when present, is GONE instead.
                mTPFontable.setVisibility(View.INVISIBLE);
            }
        }
    }
}
