/*
 * Binds a layout made of a single RecyclerView root. The constructor maps one slot with no id or
 * include tables, passes it to the base as recyclerView, clears its tag, registers the binding on
 * the root view and marks it pending. The three overrides then share dirtyFlags under the object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class RecyclerBinding extends RecyclerBindingBase {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views = null;

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    // endregion

    // region • Constructors

    public RecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only index 0 of the mapped array is read. It holds the root view, which must be a
        // RecyclerView for the cast to succeed.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, views)[0]);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // endregion

    // region • ViewDataBinding Impl

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports pending until executeBindings() resets the flags to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
