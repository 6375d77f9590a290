/*
 * Holds a ViewFlipper and a stub proxy for content inflated later; the viewStub argument becomes
 * contentStub, whose views exist only after the stub inflates.
 */
package app.databinding2;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ViewFlipperContentBinding extends ViewDataBinding {
    public final ViewStubProxy contentStub;
    public final ViewFlipper viewFlipper;

    public ViewFlipperContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewStubProxy viewStub
        , ViewFlipper viewFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStub = viewStub;
        this.viewFlipper = viewFlipper;
    }

}
