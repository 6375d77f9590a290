/*
 * Shows a text label that can be swapped for an indeterminate progress wheel in the same spot. The
 * constructor reads styled attributes and builds both children in code, adding the text view first
 * and the hidden wheel second. After inflation, a short delayed task sizes the wheel to the text
 * view's measured height. showLoading and hideLoading toggle which child is visible and play one
 * shared transition animation on the view that appears. Detaching from the window cancels that
 * animation.
 */
package pt.mcdonalds.android.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Random;

import app.common.core.Styleables;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class LoadingTextView extends FrameLayout {

    public static final String TAG = "LoadingTextView";
    public static final String ZOOM_TRANSITION = "zoom";
    public static final String SLIDE_TRANSITION = "slide";
    public Context mContext;
    public TPFontableTextView mTPFontable;
    public ProgressBar mProgressWheel;
    /**
     * One Animation instance, picked once in init and reused by both showLoading and hideLoading.
     */
    public Animation mTransitionAnimation;
    /**
     * Kept so init can build the progress wheel with the same attribute set this layout was
     * inflated with.
     */
    public AttributeSet attrs;

    public LoadingTextView(final Context context) {
        this(context, null);
    }

    public LoadingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        this.attrs = attrs;

        // Load attributes
        final TypedArray attrArray = context.obtainStyledAttributes(attrs, Styleables.LoadingTextView);
        // init must run before recycle, because the TypedArray cannot be read once it is recycled.
        init(attrArray);
        attrArray.recycle();
    }

    private void init(final TypedArray array) {

        // Retrieving params
        String text = array.getString(5);
        String font = array.getString(14);
        Boolean isAllCaps = array.getBoolean(9, false);
        int textSize = array.getDimensionPixelSize(0, 0);
        int textColor = array.getColor(1, ContextCompat.getColor(mContext, R.color.colorAccent));
        Drawable drawableLeft = array.getDrawable(6);
        Drawable drawableRight = array.getDrawable(10);
        float paddingTop = array.getDimension(3, 0f);
        float paddingBottom = array.getDimension(4, 0f);
        int loadingColor = array.getColor(15, getResources().getColor(R.color.colorAccent));
        String loadingTranstion = array.getString(16);

        // Apply attributes
        // Set Animations
        if (!TextUtils.isEmpty(loadingTranstion)) {
            // Only "slide" and "zoom" are told apart; any other value, like a missing or empty
            // one, loads the slide animation.
            switch (loadingTranstion) {
                case SLIDE_TRANSITION:
                    mTransitionAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_button_loading);
                    break;
                case ZOOM_TRANSITION:
                    mTransitionAnimation = AnimationUtils.loadAnimation(mContext, R.anim.zoom_in_button_loading);
                    break;
                default:
                    mTransitionAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_button_loading);
            }
        } else {
            mTransitionAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_button_loading);
        }

        // Set FontView
        mTPFontable = new TPFontableTextView(mContext);

        // Load wheel
        mProgressWheel = new ProgressBar(mContext, this.attrs);

        // Give the progress wheel a random id.
        mProgressWheel.setId(getId() + new Random().nextInt());
        mProgressWheel.getIndeterminateDrawable().setColorFilter(loadingColor, PorterDuff.Mode.SRC_ATOP);
        mProgressWheel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // Hidden until showLoading is called.
        mProgressWheel.setVisibility(GONE);

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        mTPFontable.setLayoutParams(layoutParams);
        mTPFontable.setGravity(Gravity.CENTER);
        // Vertical padding is removed from this layout, and the vertical padding read from
        // attributes is applied to the text view below instead.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        mTPFontable.setAllCaps(isAllCaps);
        mTPFontable.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);

        // A non-empty font name uses the overload that takes the font; otherwise the text is set
        // without one.
        if (!TextUtils.isEmpty(font)) {
            mTPFontable.setText(text, font);
        } else {
            mTPFontable.setText(text);
        }

        // The size is applied as raw pixels, so a missing attribute gives a size of 0.
        mTPFontable.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        mTPFontable.setTextColor(textColor);

        // Only one compound drawable is set: if both are given, the left one wins and the right
        // one is ignored.
        if (drawableLeft != null) {
            mTPFontable.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else if (drawableRight != null) {
            mTPFontable.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }

        // Add views
        addView(mTPFontable);
        // Order matters here, because onFinishInflate takes child 0 as the text view whose height
        // sizes the wheel.
        addView(mProgressWheel);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() < 2) {
            throw new IllegalArgumentException("Root layout must have two childs!");
        }

        final View mTPFontableView = getChildAt(0);

        // Size the progress wheel once the text view has been measured.
        mTPFontableView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Automatically fit the height with the textView
                int padding = mProgressWheel.getPaddingTop() / 2;

                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        mTPFontableView.getMeasuredHeight(),
                        Gravity.CENTER);

                mProgressWheel.setLayoutParams(lp);
                mProgressWheel.setPadding(0, padding, 0, padding);
            }
        }, 50);
    }

    public void hideLoading() {
        if (mProgressWheel != null) {

            // Set Visibilities
            mTPFontable.setVisibility(View.VISIBLE);

            // Start Animations
            mTPFontable.startAnimation(mTransitionAnimation);
            // Clearing first stops an animation still running on the wheel from a previous
            // showLoading before it is hidden.
            mProgressWheel.clearAnimation();
            mProgressWheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancel animations
        if (mTransitionAnimation != null) {
            // Cancelling the shared animation stops it running on whichever child is currently
            // animating.
            mTransitionAnimation.cancel();
        }
    }

    public void setText(CharSequence text) {
        mTPFontable.setText(text);
    }

    public void setTextColor(ColorStateList color) {
        mTPFontable.setTextColor(color);
    }

    public void showLoading() {
        if (mProgressWheel != null) {

            // Set Visibilities
            mProgressWheel.setVisibility(View.VISIBLE);

            // Start Animations
            mProgressWheel.startAnimation(mTransitionAnimation);
            // This mirrors hideLoading: the text's animation is cleared and the text is hidden
            // while the wheel animates in.
            mTPFontable.clearAnimation();
            mTPFontable.setVisibility(View.GONE);
        }
    }
}
