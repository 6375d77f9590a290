package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class ActivityGuardianChangeBindingImpl extends ActivityGuardianChangeBinding {

    /**
     * Three slots: 0 is rootLayout, 1 the common_single_input_layout include, 2 the focus holder.
     * The count 3 passed below must exceed the highest slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all 64 bits. The invalidateAll() call at the end of construction replaces it with 2. In this
     * class it is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"common_single_input_layout"}, new int[]{1}, new int[]{R.layout.common_single_input_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_holder, 2);
    }

    public ActivityGuardianChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private ActivityGuardianChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 passed here and the 2 set by invalidateAll() follow 2 = 1 << 1. Slot 1 must inflate to
        // SendCodeBinding, or the cast fails.
        super(bindingComponent, view, 1, (SendCodeBinding) bindings[1], (View) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, once every field above is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.commonInput);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is reset before requestRebind() is called on this binding.
        this.commonInput.invalidateAll();
        requestRebind();
    }
}
