/*
 * Typed holder for a container with a link text and a plain text view, which a subclass fills.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LinkTextBinding extends ViewDataBinding {

    public final RelativeLayout legalContainer;
    public final TPFontableTextView legalLinkText;
    public final TPFontableTextView legalText;

    /**
     * legalLinkText takes the linkView argument and legalText takes textView, so callers must pass
     * them in that order.
     */
    public LinkTextBinding(Object obj, View view, int i, RelativeLayout linkContainer, TPFontableTextView linkView, TPFontableTextView textView) {
        super(obj, view, i);
        this.legalContainer = linkContainer;
        this.legalLinkText = linkView;
        this.legalText = textView;
    }
}
