/*
 * Binds a layout that has no variables. invalidateAll sets the dirty flag and asks for a rebind.
 * hasPendingBindings reports true while the flag is non-zero, and executeBindings only resets it
 * to 0. After construction, dirtyFlags is the only state and is touched only under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Single-slot layout whose root FrameLayout is slot 0; there are no includes or ids, so both
 * tables stay null.
 */
public class ActivityFiltersBindingImpl extends ActivityFiltersBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * The constructor sets this to -1, then invalidateAll narrows it to 1, and only
     * executeBindings returns it to 0.
     */
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public ActivityFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 1 covers only slot 0, the one element read here.
        super(bindingComponent, view, 0, (FrameLayout) /* frameLayout_0 */ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_IDS)[0]);
        this.dirtyFlags = -1;
        this.frameLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
