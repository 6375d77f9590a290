/*
 * Holds the two views a content flipper binding exposes: the root ViewFlipper and a proxy for a
 * ViewStub whose layout is inflated later. Subclasses find both views and pass them in, and the
 * constructor only stores them.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ContentFlipperBinding extends ViewDataBinding {

    @NonNull
    public final ViewStubProxy contentStub;
    @NonNull
    public final ViewFlipper contentFlipper;

    public ContentFlipperBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ViewStubProxy contentStub
        , ViewFlipper contentFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.contentStub = contentStub;
        this.contentFlipper = contentFlipper;
    }
}
