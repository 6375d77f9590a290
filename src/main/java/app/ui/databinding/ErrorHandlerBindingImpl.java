/*
 * Binds the error-handler screen: a BlockingCoordinatorLayout in slot 0 holds a RelativeLayout in
 * slot 1, which includes the fragment_common_error_handler layout as a ContentFlipperBinding in
 * slot 2, and slots 3 to 6 come from viewIdMap. Two of those views become ViewStubProxy wrappers.
 * Invalidating, checking and executing all reach into the included binding, and executing also
 * runs the binding of any inflated stub.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.base.LayoutIds;
import app.ui.base.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

import cr.legend.base.framework.widget.BlockingCoordinatorLayout;

public class ErrorHandlerBindingImpl extends AbstractErrorHandlerBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        // setIncludes(1, ...) places the include inside the view in slot 1 and stores its binding
        // in slot 2; the 7 matches the slot count given to mapBindings.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(7);
        bindingIncludes.setIncludes(1, new String[] {"fragment_common_error_handler"}, new int[] {2}, new int[] {LayoutIds.fragment_common_error_handler});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.window_background, 3);
        viewIdMap.put(ResourceIds.appbar_layout, 4);
        viewIdMap.put(ResourceIds.toolbar_stub, 5);
        viewIdMap.put(ResourceIds.overlay_content, 6);
    }
    public ErrorHandlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, bindingIncludes, viewIdMap));
    }

    private ErrorHandlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, against 0 in the bindings without an include; the app bar
        // and window background slots go to the super constructor, which does not keep them.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4],
        (ContentFlipperBinding) bindings[2],
        new ViewStubProxy((ViewStub) bindings[6]),
        (BlockingCoordinatorLayout) bindings[0],
        new ViewStubProxy((ViewStub) bindings[5]),
        (ImageView) bindings[3]);

        this.rootLayout = (RelativeLayout) bindings[1];

        this.rootLayout.setTag(null);
        this.overlayContent.setContainingBinding(this);
        this.coordinatorLayout.setTag(null);
        this.toolbarStub.setContainingBinding(this);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // 0x2 sits one bit above the single local field; the included binding is reset too, so
            // hasPendingBindings sees its state.
            dirtyFlags = 0x2L;
        }
        contentFlipperBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (contentFlipperBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The included binding runs first and unconditionally, then the two stubs.
        executeBindingsOn(contentFlipperBinding);

        // A stub wrapper's b may be null. Only non-null ones get executePendingBindings().
        ViewDataBinding overlayBinding = overlayContent.getBinding();
        if (overlayBinding != null) {
            executeBindingsOn(overlayBinding);
        }
        ViewDataBinding toolbarBinding = toolbarStub.getBinding();
        if (toolbarBinding != null) {
            executeBindingsOn(toolbarBinding);
        }
    }
}
