/*
 * Typed holder for the copy_code_layout views: a code text, its container and a copy label, set by
 * a subclass from a mapped view tree.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class CopyCodeLayoutBinding extends ViewDataBinding {

    public final TPFontableTextView codeText;
    public final RelativeLayout codeContainer;
    public final TPFontableTextView copyLabel;

    public CopyCodeLayoutBinding(Object obj, View view, int i, TPFontableTextView codeText, RelativeLayout codeContainer, TPFontableTextView copyLabel) {
        super(obj, view, i);
        this.codeText = codeText;
        this.codeContainer = codeContainer;
        this.copyLabel = copyLabel;
    }

    /**
     * Returns the binding already tagged on the view, or creates one for copy_code_layout. The
     * cast relies on that layout mapping to this type.
     */
    public static CopyCodeLayoutBinding bind(View view) {
        return (CopyCodeLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.copy_code_layout);
    }
}
