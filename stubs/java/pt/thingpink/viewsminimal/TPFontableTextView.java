// Stands in for the app maker's own widget library (pt.thingpink.viewsminimal, never published):
// a text view whose typeface comes from assets/fonts/<name> and whose text can come from the
// app's remote dictionary (app.i18n.I18nManager) by key, the bundled text being the fallback.
// Layout attributes (app namespace): customFont (file name in assets/fonts, or a string
// resource naming it) and i18nText (dictionary key).
package pt.thingpink.viewsminimal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.i18n.I18nManager;

import java.util.HashMap;
import java.util.Map;

public class TPFontableTextView extends AppCompatTextView {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public TPFontableTextView(Context context) {
        super(context);
    }

    public TPFontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TPFontableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        String font = attribute(context, attrs, defStyle, "customFont");
        if (!TextUtils.isEmpty(font)) {
            setFont(font);
        }
        String key = attribute(context, attrs, defStyle, "i18nText");
        if (!TextUtils.isEmpty(key)) {
            setText(getText(), key);
        }
    }

    /** Shows the dictionary's text for the key, or the given text when it has none. */
    public void setText(CharSequence text, String i18nKey) {
        setText(localized(getContext(), text == null ? null : text.toString(), i18nKey));
    }

    /** The app's dictionary (app.i18n.I18nManager, "string." + key). */
    private static String localized(Context context, String text, String key) {
        return I18nManager.getInstance(context).getStringOrDefault(text, key);
    }

    /** Sets the typeface from assets/fonts/<fontName>; an unreadable font leaves it as it was. */
    private boolean setFont(String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
            } catch (RuntimeException missing) {
                return false;
            }
            typefaces.put(fontName, typeface);
        }
        setTypeface(typeface);
        return true;
    }

    /** A string attribute of the app's namespace, looked up by name; null when not declared or not set. */
    static String attribute(Context context, AttributeSet attrs, int defStyle, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr}, defStyle, 0);
        try {
            return a.getString(0);
        } finally {
            a.recycle();
        }
    }
}
