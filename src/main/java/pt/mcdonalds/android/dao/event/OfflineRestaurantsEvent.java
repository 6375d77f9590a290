/*
 * Carries two restaurant lists, the full list and a filtered one, or an error passed to BaseEvent
 * that leaves both null. Setters let each list be replaced after the event is built.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.StoreModel;

public class OfflineRestaurantsEvent
        extends BaseEvent {

    public List<StoreModel> filteredRestaurants;
    public List<StoreModel> restaurants;

    /**
     * The full list comes first, then the filtered one; both are List<StoreModel>, so swapped
     * arguments still compile.
     */
    public OfflineRestaurantsEvent(List<StoreModel> restaurants,
            List<StoreModel> filteredRestaurants) {
        this.filteredRestaurants = filteredRestaurants;
        this.restaurants = restaurants;
    }

    public OfflineRestaurantsEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public List<StoreModel> getFilteredRestaurants() {
        return filteredRestaurants;
    }

    public List<StoreModel> getRestaurants() {
        return restaurants;
    }

    /**
     * Replaces only the filtered list and leaves restaurants untouched; nothing here keeps it a
     * subset of restaurants.
     */
    public void setFilteredRestaurants(
            List<StoreModel> filteredRestaurants) {
        this.filteredRestaurants = filteredRestaurants;
    }

    public void setRestaurants(List<StoreModel> restaurants) {
        this.restaurants = restaurants;
    }

    @Override
    public String toString() {
        return "OfflineRestaurantsEvent{"
                + "filteredRestaurants=" + filteredRestaurants
                + ", restaurants=" + restaurants
                + '}';
    }
}
