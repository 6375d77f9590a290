/*
 * Concrete binding for the restaurant map layout. Three view ids map to slots 1 to 3, and the
 * constructor casts the four mapped slots into the base fields and its own root field. A dirty
 * flag tracks pending rebinds: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings clears it with no view updates.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pt.mcdonalds.R;

public class RestaurantMapBinding extends RestaurantMapBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot 1 holds the map fragment's container, slot 2 the my-location image and slot 3 the
        // pager.
        VIEW_IDS.put(R.id.restaurant_map_fragment_holder, 1);
        VIEW_IDS.put(R.id.restaurant_map_fragment_my_location, 2);
        VIEW_IDS.put(R.id.restaurant_map_view_pager, 3);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public RestaurantMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private RestaurantMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // fieldCount 0: this binding reserves no observer slots.
        super(bindingComponent, view, 0, (FrameLayout) /* mapFragmentHolder_0 */objects[1], (ImageView) /* mapMyLocation_1 */objects[2], (ViewPager) /* mapViewPager_2 */objects[3]);
        // -1 marks every bit dirty until invalidateAll replaces it with 1.
        this.dirtyFlags = -1;
        // The root at slot 0 is stored here because the base class has no field for it.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report true until executeBindings() sets it back to 0.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view changes.
            this.dirtyFlags = 0;
        }
    }
}
