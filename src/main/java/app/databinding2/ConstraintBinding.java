/*
 * Abstract binding that exposes the root ConstraintLayout of its layout as rootLayout. The field
 * is set once from the constructor argument, after ViewDataBinding is initialised with the
 * component, root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TPFontableTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
