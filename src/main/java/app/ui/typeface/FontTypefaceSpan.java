package app.ui.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that applies the given {@link Typeface} when drawing and measuring text.
 */
public class FontTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public FontTypefaceSpan(Typeface typeface) {
        // The family name passed to the parent is never read; both update methods apply the stored
        // typeface instead.
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textpaint) {
        textpaint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textpaint) {
        textpaint.setTypeface(typeface);
    }
}
