/*
 * Binds a layout with a CoordinatorLayout in slot 0 and a ScrimInsetsFrameLayout found by the
 * fragment_holder id in slot 1. The coordinator is kept as a field of this class, while the frame
 * goes to the super constructor, which drops it. With no variables, executing bindings only clears
 * the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

import com.google.android.material.internal.ScrimInsetsFrameLayout;

public class ScrimBindingImpl extends AbstractScrimBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;

    static {
        bindingIncludes = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.fragment_holder, 1);
    }
    public ScrimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the coordinator plus the one viewIdMap entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, bindingIncludes, viewIdMap));
    }

    private ScrimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ScrimInsetsFrameLayout) bindings[1]
        );

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];

        // Removes the layout tag from the coordinator; the frame is found by id and gets no such
        // call.
        this.coordinatorLayout.setTag(null);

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
