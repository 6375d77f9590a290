/*
 * Binds a relative-layout root holding a loading text view and an included points bottom-status
 * layout. The constructor maps three slots, passes the include and the text view to
 * LoadingBaseBinding, keeps the root as rootLayout, registers itself and invalidates. Its flag
 * methods also reach the include: executeBindings() runs it, hasPendingBindings() asks it once
 * this binding's own flag is zero, and invalidateAll() marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.LoadingTextView;

public class LoadingBinding extends LoadingBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsIndex;
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // The include found inside the root (slot 0) is inflated from
        // points_experiences_item_bottom_status into slot 1, which the constructor casts to
        // PointsItemBaseBinding; R.id.loading then takes slot 2, for three slots in all.
        includes.setIncludes(0, new String[]{"points_experiences_item_bottom_status"}, new int[]{1}, new int[]{R.layout.points_experiences_item_bottom_status});
        viewsIndex = new SparseIntArray();
        viewsIndex.put(R.id.loading, 2);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIndex));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (PointsItemBaseBinding)bindings[1], (LoadingTextView)bindings[2]);
        this.mDirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The include runs outside the lock, so its own executePendingBindings() does not hold
        // this binding's monitor.
        executeBindingsOn(super.pointsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included layout is
        return super.pointsLayout.hasPendingBindings();
    }

    /**
     * Uses 2 where include-free bindings use 1; the include is marked pending too, so hasPendingBindings() stays
     * true until both are cleared.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        super.pointsLayout.invalidateAll();
        this.requestRebind();
    }
}
