/*
 * Binds a layout made of one RecyclerView. With no includes and no id index, mapBindings returns a
 * single slot, which is cast and handed to the superclass. The flag goes through the same steps as
 * in the other simple bindings: set dirty in the constructor, cleared by executeBindings(), read
 * by hasPendingBindings().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CitySearchFiltersBindingImpl extends RecyclerViewBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = null;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    public CitySearchFiltersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (RecyclerView)mapBindings(bindingComponent, root, 1, includes, viewsIndex)[0]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag left on the view once mapBindings has read it.
        recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the pending flag to 1 and calls requestRebind() once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
