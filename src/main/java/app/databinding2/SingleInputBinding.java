/*
 * Concrete binding for a layout whose root directly includes the common single-input layout.
 * mapBindings fills two slots, the root at 0 and the included binding at 1. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag and then the included
 * one's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class SingleInputBinding extends SingleInputBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts _includes = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES = _includes;
        // The include sits inside slot 0, the root itself, and its binding lands in slot 1.
        _includes.setIncludes(0, new String[] {"common_single_input_layout"}, new int[] {1}, new int[] {R.layout.common_single_input_layout});
        // No id table: only the root and the include are mapped.
        VIEW_IDS = null;
    }

    // The layout's views are mapped once and handed to the constructor below.
    public SingleInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    private SingleInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // fieldCount 1 reserves one observer slot.
        super(bindingComponent, view, 1, (SendCodeBinding) /* inputLayout_0 */objects[1]);
        // -1 keeps the binding pending until invalidateAll sets the flag to 2.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 2;
        }
        // The child is invalidated before requestRebind, so it is already dirty when the scheduled
        // pass reaches it.
        this.inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked without holding this binding's lock; true if either the parent or the child is
        // dirty.
        if (this.inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Pending work in the included layout runs as part of this binding's pass.
        executeBindingsOn(this.inputLayout);
    }
}
