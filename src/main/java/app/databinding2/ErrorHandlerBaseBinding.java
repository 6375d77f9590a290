package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;

/**
 * Base whose only field is the error handler ViewStubProxy, assigned once in the constructor.
 */
public abstract class ErrorHandlerBaseBinding extends ViewDataBinding {
    public final ViewStubProxy errorHandler;

    public ErrorHandlerBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layout, ViewStubProxy errorHandler, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.errorHandler = errorHandler;
    }
}
