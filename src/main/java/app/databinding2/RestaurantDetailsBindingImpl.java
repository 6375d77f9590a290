/*
 * Maps the restaurant details tree into 25 slots and hands every slot to the base class. Slots 0
 * to 2 are tagged views (the root and the two include parents), slots 3 to 7 are included
 * bindings, and slots 8 to 24 are views found by id. The dirty flag and the five includes move
 * together: invalidateAll marks both, hasPendingBindings checks both, and executeBindings clears
 * the flag and then runs each include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class RestaurantDetailsBindingImpl extends RestaurantDetailsBinding {

    /**
     * Twenty-five slots, since the highest index used below is 24.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set. The invalidateAll() call at the end of construction sets it to 32,
     * which is 1 << 5. That matches the 5 passed to the base constructor.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 1, the collapsing toolbar, holds the common_toolbar include, which lands in slot 3.
        sIncludes.setIncludes(1, new String[]{"common_toolbar"}, new int[]{3}, new int[]{R.layout.common_toolbar});
        // Slot 2, the info container, holds four includes in this order, filling slots 4 to 7. The
        // casts in the constructor depend on that order.
        sIncludes.setIncludes(2, new String[]{"partial_restaurant_opening_hours", "partial_restaurant_address", "partial_restaurant_phone", "partial_restaurant_legal_info"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.partial_restaurant_opening_hours, R.layout.partial_restaurant_address, R.layout.partial_restaurant_phone, R.layout.partial_restaurant_legal_info});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 8 to 24, one slot each.
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.restaurant_details_map_placeholder, 9);
        sViewsWithIds.put(R.id.restaurant_map_fragment_holder, 10);
        sViewsWithIds.put(R.id.restaurant_map_image, 11);
        sViewsWithIds.put(R.id.toolbar_background_shadow, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.rlRestaurantNameContainer, 14);
        sViewsWithIds.put(R.id.txtName, 15);
        sViewsWithIds.put(R.id.txtScheduleInfo, 16);
        sViewsWithIds.put(R.id.first_divider, 17);
        sViewsWithIds.put(R.id.second_divider, 18);
        sViewsWithIds.put(R.id.third_divider, 19);
        sViewsWithIds.put(R.id.fourth_divider, 20);
        sViewsWithIds.put(R.id.services_label, 21);
        sViewsWithIds.put(R.id.services_recycler, 22);
        sViewsWithIds.put(R.id.fifth_divider, 23);
        sViewsWithIds.put(R.id.fab_navigation, 24);
    }

    public RestaurantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private RestaurantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts run as follows: slot 0 is the coordinator root, 8 the app bar, 1 the
        // collapsing toolbar and 3 the toolbar include. Slots 4 to 7 are the opening hours,
        // address, phone and legal bindings, 2 is the info container, and the id views fill the
        // rest by the table above. The 5 is the local field count given to the base class.
        super(bindingComponent, view, 5, (BlockingCoordinatorLayout) bindings[0], (AppBarLayout) bindings[8], (CollapsingToolbarLayout) bindings[1], (ToolbarBaseBinding) bindings[3], (FloatingActionButton) bindings[24], (View) bindings[23], (View) bindings[17], (View) bindings[20], (PullZoomScrollView) bindings[13], (AddressBaseBinding) bindings[5], (LinkTextBinding) bindings[7], (ScheduleLayoutBinding) bindings[4], (PhoneItemBinding) bindings[6], (ImageView) bindings[9], (FrameLayout) bindings[10], (ImageView) bindings[11], (RelativeLayout) bindings[14], (LinearLayout) bindings[2], (View) bindings[18], (TPFontableTextView) bindings[21], (RecyclerView) bindings[22], (View) bindings[19], (View) bindings[12], (TPFontableTextView) bindings[15], (TPFontableTextView) bindings[16]);
        // Only slots 0 to 2 carry mapping tags, so only these three are cleared.
        this.coordinator.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.infoContainer.setTag(null);
        // Lets bind() on this root return this binding instead of mapping the tree again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the includes run, so an invalidation that
            // arrives while they run stays recorded.
            this.mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings: the toolbar first, then the four info
        // sections in include order.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.openingHoursInfo);
        executeBindingsOn(this.addressInfo);
        executeBindingsOn(this.phoneInfo);
        executeBindingsOn(this.legalInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked after the lock is released, and the first one with pending work
        // returns true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.openingHoursInfo.hasPendingBindings()) {
            return true;
        }
        if (this.addressInfo.hasPendingBindings()) {
            return true;
        }
        if (this.phoneInfo.hasPendingBindings()) {
            return true;
        }
        if (this.legalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // Every include is reset before this binding's own rebind is requested, so the rebind
        // requested next finds them all dirty.
        this.toolbar.invalidateAll();
        this.openingHoursInfo.invalidateAll();
        this.addressInfo.invalidateAll();
        this.phoneInfo.invalidateAll();
        this.legalInfo.invalidateAll();
        requestRebind();
    }
}
