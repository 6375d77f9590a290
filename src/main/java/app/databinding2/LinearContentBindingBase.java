/*
 * Base binding for a content layout that stores the root LinearLayout from the views a subclass
 * passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LinearContentBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final LinearLayout emptyErrorContainer;

    // endregion

    // region • Constructors

    public LinearContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TPFontableTextView cardTitle, LinearLayout root, LinearLayout cardContent, ImageView logo, TPFontableTextView cardSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // emptyErrorContainer is set from the argument named root, so callers reach the layout's
        // root under that name.
        this.emptyErrorContainer = root;
    }

    // endregion
}
