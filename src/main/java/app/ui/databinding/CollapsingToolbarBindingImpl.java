/*
 * Binds a view tree with a CollapsingToolbarLayout in slot 0 and two view stubs found by id in
 * slots 1 and 2. The constructor collects those views in one mapBindings pass, wraps each stub in
 * a ViewStubProxy, tags the root with this binding and marks everything dirty. There are no
 * variables, so a rebind only clears the flags and runs the bindings of whichever stubs have been
 * inflated with one.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.base.ResourceIds;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingToolbarBindingImpl extends AbstractCollapsingToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 0x1 before anything
     * reads it.
     */
    public long dirtyFlags = -1L;

    static {
        bindingIncludes = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.toolbar_content_stub, 1);
        viewIdMap.put(ResourceIds.toolbar_stub, 2);
    }
    public CollapsingToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: one for the toolbar plus one per viewIdMap entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingIncludes, viewIdMap));
    }

    private CollapsingToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CollapsingToolbarLayout) bindings[0]
        , new ViewStubProxy((ViewStub) bindings[1])
        , new ViewStubProxy((ViewStub) bindings[2])
        );

        this.collapsingToolbar.setTag(null);
        // Each proxy needs this binding as container so that a stub inflated later gets a binding
        // built with the same binding component.
        this.toolbarContentStub.setContainingBinding(this);
        this.toolbarStub.setContainingBinding(this);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // The reset value is 0x1. hasPendingBindings() checks only this binding's flags and never looks at the
            // stub bindings.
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

        // Each stub binding is checked for null before executePendingBindings() is called, so a stub without a binding
        // is skipped.
        ViewDataBinding contentBinding = toolbarContentStub.getBinding();
        if (contentBinding != null) {
            executeBindingsOn(contentBinding);
        }
        ViewDataBinding toolbarBinding = toolbarStub.getBinding();
        if (toolbarBinding != null) {
            executeBindingsOn(toolbarBinding);
        }
    }
}
