/*
 * Binds a layout whose single mapped view is its root FrameLayout, with no view ids or included
 * layouts to look up. The constructor maps that view, registers the binding on the root and marks
 * it pending. After that, executeBindings(), hasPendingBindings() and invalidateAll() coordinate
 * only through dirtyFlags under the object's lock, and there are no values to write to views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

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

    public ActivityNotificationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot. With both lookup tables null, only slot 0, the root
        // view, is filled, and it is cast to FrameLayout.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, views)[0]);
        this.frame.setTag(null);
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
        // Any non-zero value reads as pending in hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
