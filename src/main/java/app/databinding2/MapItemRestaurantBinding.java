/*
 * Abstract binding for the map_item_restaurant card. It holds the CardView and the binding of the
 * restaurant layout included inside it. The included binding is registered as contained, and
 * inflateItem builds a new card and its binding from a LayoutInflater.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;

public abstract class MapItemRestaurantBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RestaurantInfoLayoutBinding restaurantItem;

    public MapItemRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, RestaurantInfoLayoutBinding restaurantItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.restaurantItem = restaurantItem;
        // Registration happens only for a non-null included binding, so a null argument leaves
        // restaurantItem null.
        if (this.restaurantItem != null) {
            // the included restaurant binding is contained by this one
            setContainedBinding(this.restaurantItem);
        }
    }

    /**
     * Inflates map_item_restaurant with the default binding component. When attachToParent is true
     * the card is added to parent.
     */
    public static MapItemRestaurantBinding inflateItem(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return (MapItemRestaurantBinding) inflateInternal(layoutInflater, R.layout.map_item_restaurant, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
