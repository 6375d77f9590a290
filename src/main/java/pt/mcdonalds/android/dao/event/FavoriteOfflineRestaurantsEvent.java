/*
 * Event carrying two restaurant lists, the full set and a filtered subset, or an error in their
 * place. Both lists can be replaced through setters, so a receiver may swap either one after the
 * event is built.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.StoreModel;

public class FavoriteOfflineRestaurantsEvent extends BaseEvent {

    public List<StoreModel> restaurants;
    public List<StoreModel> filteredRestaurants;

    /**
     * Both references are stored as given, with no copy, and either may be null.
     */
    public FavoriteOfflineRestaurantsEvent(List<StoreModel> restaurants, List<StoreModel> filteredRestaurants) {
        this.restaurants = restaurants;
        this.filteredRestaurants = filteredRestaurants;
    }

    /**
     * The error path leaves both lists null.
     */
    public FavoriteOfflineRestaurantsEvent(McDonaldsResponseError error) {
        super(error);
    }

    public List<StoreModel> getFilteredRestaurants() {
        return filteredRestaurants;
    }

    public List<StoreModel> getRestaurants() {
        return restaurants;
    }

    public void setFilteredRestaurants(List<StoreModel> filteredRestaurants) {
        this.filteredRestaurants = filteredRestaurants;
    }

    public void setRestaurants(List<StoreModel> restaurants) {
        this.restaurants = restaurants;
    }

    @Override
    public String toString() {
        // Omits the error and shows only the two lists.
        return "FavoriteOfflineRestaurantsEvent{" +
                "filteredRestaurants=" + filteredRestaurants +
                ", restaurants=" + restaurants +
                '}';
    }
}
