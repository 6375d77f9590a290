/*
 * Binds a layout whose only collected view is a FrameLayout: with no includes and no id map,
 * mapBindings fills a single slot, and the constructor passes that view straight to the super
 * constructor. No variables exist, so a rebind just clears the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends AbstractFrameBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        bindingIncludes = null;

        viewIdMap = null;
    }
    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingIncludes, viewIdMap)[0]
        );

        // Removes the layout tag from the frame once it has been collected.
        this.frame.setTag(null);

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
    }
}
