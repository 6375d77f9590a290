/*
 * Abstract binding for the barcode layout. After ViewDataBinding is set up with the component,
 * root view and local field count, it keeps the barcode ImageView and the user-number text view it
 * receives as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class BarCodeBinding extends ViewDataBinding {
    public final ImageView barCodeImage;
    public final TPFontableTextView userNumber;

    public BarCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barCodeImage, TPFontableTextView userNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barCodeImage = barCodeImage;
        this.userNumber = userNumber;
    }
}
