/*
 * Base binding for the generic error layout. It stores the root LinearLayout from the views its
 * subclass passes in, as a public final field set once after ViewDataBinding's own setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class GenericErrorBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final LinearLayout root;

    // endregion

    // region • Constructors

    public GenericErrorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TPFontableTextView description, LinearLayout root, LinearLayout genericErrorTextContainer, ImageView logo, TPFontableTextView reload, TPFontableTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    // endregion
}
