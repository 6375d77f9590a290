/*
 * Abstract binding base that holds a toolbar and its title text view as public fields, with a
 * static helper that binds an already inflated view against the common_toolbar layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final TPFontableTextView toolbarTitle;

    public ToolbarBaseBinding(Object dataBinding, View view, int fieldCount, Toolbar toolbar, TPFontableTextView toolbarTitle) {
        super(dataBinding, view, fieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Binds with the library's default component; the result is cast to this base type.
     */
    public static ToolbarBaseBinding bind(View view) {
        return (ToolbarBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_toolbar);
    }
}
