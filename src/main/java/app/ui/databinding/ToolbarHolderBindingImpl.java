/*
 * Binds a RelativeLayout root in slot 0 that includes the common_toolbar layout, whose binding
 * lands in slot 1, plus a content frame found by id in slot 2. The included toolbar binding takes
 * part in every step: invalidateAll resets it, hasPendingBindings reports its pending work, and
 * executeBindings runs it after clearing this binding's flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.base.LayoutIds;
import app.ui.base.ResourceIds;

public class ToolbarHolderBindingImpl extends AbstractToolbarHolderBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        bindingIncludes = new ViewDataBinding.IncludedLayouts(3);
        // setIncludes(0, ...) places the include inside the root view in slot 0; the 3 matches the
        // slot count passed to mapBindings.
        bindingIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {LayoutIds.common_toolbar});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.content_frame, 2);
    }
    public ToolbarHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingIncludes, viewIdMap));
    }

    private ToolbarHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, and the content frame in slot 2 goes to the super
        // constructor, which does not store it.
        super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (app.databinding2.ToolbarBaseBinding) bindings[1]
        );

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        // Flags become 0x2 under the lock, and toolbarLayout is reset afterwards, outside it.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs unconditionally, with no check of the toolbar's own pending state.
        executeBindingsOn(toolbarLayout);
    }
}
