/*
 * Binds a RelativeLayout root in slot 0 with two frames in slots 1 and 2 and a view stub in slot
 * 3, all found through viewIdMap except the root. The stub is wrapped in a ViewStubProxy whose
 * container is this binding, and each rebind clears the dirty flags and then runs the stub's own
 * binding once the stub has been inflated with one. Invalidation and the pending check cover only
 * this binding's flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.base.ResourceIds;

public class StatusBarBindingImpl extends AbstractStatusBarBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        bindingIncludes = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.frame_under_status_bar_content, 1);
        viewIdMap.put(ResourceIds.frame_below_status_bar_content, 2);
        viewIdMap.put(ResourceIds.common_frame_below_content, 3);
    }
    public StatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, bindingIncludes, viewIdMap));
    }

    private StatusBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the super constructor: stub slot 3, below-content frame slot 2,
        // under-content frame slot 1.
        super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub) bindings[3])
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        );

        this.commonFrameBelowContent.setContainingBinding(this);
        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding belowContentBinding = commonFrameBelowContent.getBinding();
        // Null until the stub is inflated, so a rebind before then does nothing beyond clearing
        // the flags.
        if (belowContentBinding != null) {
            executeBindingsOn(belowContentBinding);
        }
    }
}
