/*
 * Abstract binding for a phone row. It keeps the row's RelativeLayout as phoneContainer and its
 * text view as phoneText, both taken from the constructor arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PhoneItemBinding extends ViewDataBinding {
    public final RelativeLayout phoneContainer;
    public final TPFontableTextView phoneText;

    public PhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView phoneImage, RelativeLayout rootLayout, TPFontableTextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        // phoneContainer is filled from the rootLayout argument, which the concrete subclass
        // supplies from slot 0, the row's root.
        this.phoneContainer = rootLayout;
        this.phoneText = phoneText;
    }
}
