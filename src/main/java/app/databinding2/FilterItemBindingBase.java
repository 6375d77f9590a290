/*
 * Base binding for a filter item that stores its root RelativeLayout, two ImageViews and a label
 * text view exactly as the subclass passes them. The fields are final and are set once in the
 * constructor, after super has set up the ViewDataBinding state.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class FilterItemBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageSelection;

    @NonNull
    public final TPFontableTextView label;

    // endregion

    // region • Constructors

    public FilterItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, ImageView image, ImageView imageSelection, TPFontableTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.imageSelection = imageSelection;
        this.label = label;
    }

    // endregion
}
