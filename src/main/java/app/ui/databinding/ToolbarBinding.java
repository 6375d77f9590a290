/*
 * Base binding for a toolbar layout that exposes the Toolbar root and the title text view inside
 * it. Subclasses pass both views, Toolbar first, and the constructor stores them unchanged.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TPFontableTextView toolbarTitle;

    public ToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Toolbar toolbar
        , TPFontableTextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
