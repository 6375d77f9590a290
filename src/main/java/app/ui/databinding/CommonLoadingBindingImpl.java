/*
 * Binds a loading layout whose root is a LinearLayout holding one ProgressBar, and passes both
 * views to AbstractProgressBinding. The constructor maps the views into a two-slot array, clears
 * the root's tag, registers the binding on the root and marks it dirty. No expressions are bound,
 * so the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

public class CommonLoadingBindingImpl extends AbstractProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The view with this id goes into slot 1 of the mapped array. Slot 0 holds the root, so a
        // size of 2 covers both views.
        viewIdMap.put(ResourceIds.loading, 1);
    }
    public long mDirtyFlags = -1L;

    public CommonLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    @SuppressLint("Range")
    private CommonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressLint("Range")
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
