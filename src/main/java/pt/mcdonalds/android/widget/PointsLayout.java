/*
 * Builds a row with an icon on the left, a single-line main text to its right and an optional
 * smaller qualifier text below that, inside a RelativeLayout. The constructor reads styled
 * attributes into the public fields, then addLayout creates the three children in code from those
 * fields. Each text can come from a literal attribute or from an i18n key looked up in
 * I18nManager's string map; a key found in the map replaces the literal. Setters change the icon,
 * the main text and its style afterwards.
 */
package pt.mcdonalds.android.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.android.support.log.LogHelper;

import app.i18n.I18nManager;

import java.util.HashMap;

import app.social.facebook.AppUtils;

import app.common.core.Styleables;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsLayout extends RelativeLayout {

    public TPFontableTextView mainTextView, qualifierTextView;
    public String mainText, mainI18nText, mainTextFont, qualifierText, qualifierI18nText, qualifierFont;
    public int drawableLeft;
    public boolean qualifierTextAllCaps, alignTopView, mainTextBold = false, qualifierBold = false;
    public ImageView image;
    /**
     * These initial values are the fallbacks init passes when the matching attribute is absent;
     * sizes are treated as pixels.
     */
    public int mainTextSize = 15, mainTextColor = Color.WHITE;
    public int qualifierSize = 12, qualifierColor;

    public PointsLayout(Context context) {
        this(context, null);
    }

    public PointsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void addLayout() {
        Context context = getContext();

        image = new ImageView(context);
        image.setId(R.id.points_layout_left_side_view);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // With no attribute, drawableLeft is 0 and no image resource is shown.
        image.setImageResource(drawableLeft);

        mainTextView = new TPFontableTextView(context);
        mainTextView.setId(R.id.points_layout_right_side_view);
        mainTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mainTextSize);
        mainTextView.setTextColor(mainTextColor);
        if (!TextUtils.isEmpty(mainTextFont)) {
            setCustomFont(mainTextView, context, mainTextFont, mainTextBold);
        }
        mainTextView.setText(mainText);
        // The key overrides the literal only when the map exists and contains it; otherwise the
        // literal text, possibly null, stays.
        if (!TextUtils.isEmpty(mainI18nText)) {
            HashMap<String, String> map = I18nManager.getInstance(context).strings;
            if (map != null && map.containsKey(mainI18nText)) {
                String text = map.get(mainI18nText);
                mainTextView.setText(text);
            }
        }
        mainTextView.setIncludeFontPadding(false);
        mainTextView.setGravity(Gravity.CENTER_VERTICAL);
        // The main text is kept to one line, and overflow is cut with an ellipsis at the end.
        mainTextView.setSingleLine();
        mainTextView.setEllipsize(TextUtils.TruncateAt.END);

        qualifierTextView = new TPFontableTextView(context);
        qualifierTextView.setId(R.id.points_layout_bottom_view);
        qualifierTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, qualifierSize);
        qualifierTextView.setTextColor(qualifierColor);
        qualifierTextView.setAllCaps(qualifierTextAllCaps);
        if (!TextUtils.isEmpty(qualifierFont)) {
            setCustomFont(qualifierTextView, context, qualifierFont, qualifierBold);
        }
        qualifierTextView.setText(qualifierText);
        if (!TextUtils.isEmpty(qualifierI18nText)) {
            HashMap<String, String> map = I18nManager.getInstance(context).strings;
            if (map != null && map.containsKey(qualifierI18nText)) {
                String text = map.get(qualifierI18nText);
                qualifierTextView.setText(text);
            }
        }
        qualifierTextView.setIncludeFontPadding(false);

        // Image Layout
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image's top follows the main text. Its bottom follows either the main text
        // (alignTopView) or the qualifier, so by default the icon spans both lines.
        lp.addRule(RelativeLayout.ALIGN_TOP, mainTextView.getId());
        if (alignTopView)
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, mainTextView.getId());
        else
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, qualifierTextView.getId());
        int mImageMarginRight = context.getResources().getDimensionPixelSize(R.dimen.image_margin_right);
        lp.setMargins(0, 0, mImageMarginRight, 0);
        // The right margin is set for all API levels, and the matching end margin is added only
        // where setMarginEnd exists (API 17 and up).
        if (AppUtils.isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            lp.setMarginEnd(mImageMarginRight);
        }
        addView(image, lp);

        // Points Layout
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, image.getId());
        // When there is no literal qualifier text, the main text is centred vertically instead of
        // sitting at the top.
        if (TextUtils.isEmpty(qualifierText))
            lp.addRule(RelativeLayout.CENTER_VERTICAL, image.getId());
        addView(mainTextView, lp);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, image.getId());
        lp.addRule(RelativeLayout.BELOW, mainTextView.getId());
        addView(qualifierTextView, lp);

        // Hide or show qualifier text
        if (TextUtils.isEmpty(qualifierText)) {
            qualifierTextView.setVisibility(View.GONE);
        } else {
            qualifierTextView.setVisibility(View.VISIBLE);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, Styleables.PointsLayout);

        // The indices are positions within Styleables.PointsLayout; each read keeps the field's
        // current value or the given default when the attribute is absent.
        if (attributesArray != null) {
            drawableLeft = attributesArray.getResourceId(1, 0);
            mainText = attributesArray.getString(7);
            mainI18nText = attributesArray.getString(5);
            mainTextSize = attributesArray.getDimensionPixelSize(6, mainTextSize);
            mainTextColor = attributesArray.getColor(3, mainTextColor);
            mainTextFont = attributesArray.getString(4);
            mainTextBold = attributesArray.getBoolean(2, mainTextBold);
            qualifierText = attributesArray.getString(13);
            qualifierI18nText = attributesArray.getString(11);
            qualifierTextAllCaps = attributesArray.getBoolean(14, false);
            qualifierSize = attributesArray.getDimensionPixelSize(12, qualifierSize);
            // The qualifier colour falls back to the main text colour, which was read just before,
            // so an unset qualifier colour matches the main text.
            qualifierColor = attributesArray.getColor(9, mainTextColor);
            qualifierFont = attributesArray.getString(10);
            qualifierBold = attributesArray.getBoolean(8, qualifierBold);
            alignTopView = attributesArray.getBoolean(0, alignTopView);

            attributesArray.recycle();
        }

        // addLayout reads every field set above, so it must run after the attributes are loaded.
        addLayout();
    }

    /**
     * Loads the typeface from the assets folder as "fonts/" + fontPath. It returns false for an
     * empty path or any exception, which is logged, and true once the font loads, even if the view
     * is not a TextView and nothing is applied.
     */
    public static boolean setCustomFont(View view, Context context, String fontPath, boolean isBold) {
        if (TextUtils.isEmpty(fontPath))
            return false;

        Typeface font;
        try {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPath);

            if (view instanceof TextView) {
                // Bold asks setTypeface for the BOLD style on the loaded font.
                if (isBold) {
                    ((TextView) view).setTypeface(font, Typeface.BOLD);
                } else {
                    ((TextView) view).setTypeface(font);
                }
            }
            return true;
        } catch (Exception e) {
            LogHelper.error("Could not get typeface: ", fontPath);
            return false;
        }
    }

    public void setDrawableLeft(int drawableLeft) {
        if (image != null) {
            image.setImageResource(drawableLeft);
        }
    }

    public void setMainTextColor(int color) {
        // The argument is a colour resource id, not an ARGB value; zero or negative values are
        // ignored.
        if (color > 0) {
            mainTextView.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setMainTextSize(int dimenId) {
        // The argument is a dimension resource id, resolved to pixels and applied as a pixel size.
        if (dimenId > 0) {
            mainTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(dimenId));
        }
    }

    public void setPoints(int points) {
        if (mainTextView != null) {
            // An int is shown as its decimal string, for example 1500 becomes "1500".
            mainTextView.setText(String.valueOf(points));
        }
    }

    public void setPoints(CharSequence points) {
        if (mainTextView != null) {
            mainTextView.setText(points);
        }
    }
}
