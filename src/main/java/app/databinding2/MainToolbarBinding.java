/*
 * Binds a toolbar screen whose RelativeLayout root holds a window background image, a toolbar
 * container frame, a toolbar ViewStub and one included layout. The public constructor maps five
 * slots, and slot 1 receives the included layout's binding rather than a view. The private
 * constructor hands the container, stub and background to the base, adopts the included binding as
 * a child, and links the base's errorHandler back to this binding. All three overrides also reach
 * the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import pt.mcdonalds.R;

public class MainToolbarBinding extends ErrorHandlerBaseBinding {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    @Nullable
    public static final SparseIntArray views;

    static {
        // Index 0 is the parent view that holds the include. The included layout's binding is
        // stored in slot 1 of the mapped array.
        includes.setIncludes(0, new String[] {"fragment_common_error_handler"},new int[] {1}, new int[] {R.layout.fragment_common_error_handler});
        views = new SparseIntArray();
        views.put(R.id.window_background, 2);
        views.put(R.id.toolbar_container, 3);
        views.put(R.id.toolbar_stub, 4);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    @NonNull
    public final ViewFlipperContentBinding toolbarBinding;

    @NonNull
    public final RelativeLayout root;

    // endregion

    // region • Constructors

    public MainToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub from slot 4 is wrapped in ViewStubProxy rather than passed directly.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], new ViewStubProxy((ViewStub) bindings[4]), (ImageView) bindings[2]);
        this.toolbarBinding = (ViewFlipperContentBinding) bindings[1];
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests go through this binding.
        if(this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Hands this binding to the base's errorHandler as its containing binding.
        errorHandler.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // endregion

    // region • ViewDataBinding Impl

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarBinding);
        // The error handler may not have a binding yet, so it is executed only when getBinding()
        // returns one.
        if(errorHandler.getBinding() != null) {
            executeBindingsOn(errorHandler.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also makes this one pending. This is
        // checked after the lock is released.
        if(toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // This binding is marked before the included one, and requestRebind() runs after both.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    // endregion
}
