/*
 * Binds a layout whose root is a RecyclerView: one slot, no includes and no id lookups. A dirty
 * flag records pending work, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ServicesListBindingImpl extends ServicesListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public ServicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The one-slot array holds only the root, which is cast straight to RecyclerView, so any
        // other root type would throw here.
        super(bindingComponent, view, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds)[0]);
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the whole-layout flag when there are no observed fields.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
