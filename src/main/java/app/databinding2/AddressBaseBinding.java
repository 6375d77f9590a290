/*
 * Abstract data-binding base that gives the concrete binding and its callers an address container
 * and two text views as public final fields. The constructor stores three of its view arguments
 * and forwards the component, root view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class AddressBaseBinding extends ViewDataBinding {

    public final RelativeLayout addressContainer;

    public final TPFontableTextView addressText;

    public final TPFontableTextView hoursText;

    /**
     * Callers reach the view passed as zipCodeText through hoursText, and the one passed as
     * addressRoot through addressContainer.
     */
    public AddressBaseBinding(Object dataBinding, View view, int fieldCount, ImageView navigateImage, RelativeLayout addressRoot, TPFontableTextView addressText, TPFontableTextView zipCodeText) {
        super(dataBinding, view, fieldCount);
        this.addressContainer = addressRoot;
        this.addressText = addressText;
        this.hoursText = zipCodeText;
    }
}
