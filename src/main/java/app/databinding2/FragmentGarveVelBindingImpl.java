/*
 * Maps a three-slot view tree into the base class: a root frame, an inner fragment holder and a
 * partnership button. The root itself is kept in a field. A single dirty flag records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PartnershipButtonView;

public class FragmentGarveVelBindingImpl extends FragmentGarveVelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1, with all bits set, until the invalidateAll() call at the end of the constructor sets it to 1. executeBindings()
     * clears it to 0.
     */
    public long mDirtyFlags = -1;
    /**
     * Root of the layout, read from slot 0.
     */
    public final FrameLayout holderLayout;

    static {
        // Slot 0 is the root, and these ids fill slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.garvevel_fragment_holder, 1);
        sViewsWithIds.put(R.id.happy_meal_partnership_button, 2);
    }

    public FragmentGarveVelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private FragmentGarveVelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes in as the button and slot 1 as the holder frame, which is the reverse of
        // their slot order.
        super(bindingComponent, view, 0, (PartnershipButtonView) bindings[2], (FrameLayout) bindings[1]);
        this.holderLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared after mapping. The binding itself is then stored under
        // its own key.
        this.holderLayout.setTag(null);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
