package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ListItemRestaurantBindingImpl extends ListItemRestaurantBinding {

    /**
     * Four slots: 0 is the root info container, 1 the partial_restaurant_info include, 2 the
     * divider, 3 the opening info text.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"partial_restaurant_info"}, new int[]{1}, new int[]{R.layout.partial_restaurant_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.txtOpeningInfo, 3);
    }

    public ListItemRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private ListItemRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 passed here pairs with the 2 that invalidateAll() sets, since 2 = 1 << 1. Slot 1 is cast to
        // ScheduleItemBinding, so the include must inflate to that type.
        super(bindingComponent, view, 1, (View) bindings[2], (ScheduleItemBinding) bindings[1], (RelativeLayout) bindings[0], (TPFontableTextView) bindings[3]);
        this.infoContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.partialInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.partialInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before the include is reset and before requestRebind() runs.
            this.mDirtyFlags = 2;
        }
        this.partialInfo.invalidateAll();
        requestRebind();
    }
}
