package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import a.k.g_2;
import androidx.databinding.ViewDataBinding;

/**
 * Base whose only field is the error handler g_2, assigned once in the constructor.
 */
public abstract class ErrorHandlerBaseBinding extends ViewDataBinding {
    public final g_2 errorHandler;

    public ErrorHandlerBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layout, g_2 errorHandler, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.errorHandler = errorHandler;
    }
}
