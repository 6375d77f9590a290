/*
 * Concrete binding for the restaurant card. mapBindings fills a two-slot array: the root CardView
 * in slot 0 and the included map_bottom_list_item_restaurant binding in slot 1. invalidateAll,
 * hasPendingBindings and executeBindings deal with this binding's own dirtyFlags first and then
 * pass on to restaurantItem, so the included layout is invalidated, reported and rebound together
 * with the card.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class MapItemRestaurantBindingImpl extends MapItemRestaurantBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsMap;
    static {
        // Two slots: the root card and the one include.
        includes = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 holds an include tagged map_bottom_list_item_restaurant, whose
        // binding goes to bindings[1].
        includes.setIncludes(0, 
            new String[] {"map_bottom_list_item_restaurant"},
            new int[] {1},
            new int[] {R.layout.map_bottom_list_item_restaurant});
        // No other views are mapped by id, so only the include fills a slot beyond the root.
        viewIdsMap = null;
    }

    public MapItemRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdsMap));
    }
    private MapItemRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes cardView and the included binding in slot 1 becomes
        // restaurantItem; local field count is 1, as in the other binding with an include.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (RestaurantInfoLayoutBinding) bindings[1]
            );
        // cardView is also the root, so this clears the tag mapBindings read on it.
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the card also invalidates the included restaurant layout, so both rebind
        // together.
        restaurantItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card still counts as pending while the included binding has work, even when this
        // binding's own flags are 0.
        if (restaurantItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // run the included restaurant binding's bindings directly
        executeBindingsOn(restaurantItem);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
