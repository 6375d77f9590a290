/*
 * Binds a layout whose only view is a SyncViewPager. The single mapped slot is cast and passed to
 * ViewPagerBaseBinding, its binding tag is cleared, and the binding is registered on the root and
 * invalidated. With no expressions, executeBindings() only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.SyncViewPager;

public class SyncViewPagerBinding extends ViewPagerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = null;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    public SyncViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // With includes and viewsIndex both null, mapBindings returns a one-slot array holding the
        // root; a root of another type throws ClassCastException at this cast.
        super(bindingComponent, root, 0, (SyncViewPager)mapBindings(bindingComponent, root, 1, includes, viewsIndex)[0]);
        this.mDirtyFlags = -1L;
        viewPager.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * A synchronized read that matches the writes in executeBindings() and invalidateAll(); any non-zero flag means pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
