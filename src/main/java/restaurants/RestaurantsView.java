/*
 * Presenter contract for the restaurants screen, attached to a RestaurantsFragmentHost: map and
 * list visibility flags, loading, and favorite restaurant queries.
 */
package restaurants;

import app.network.callback.Presenter;

import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;

public interface RestaurantsView extends Presenter<RestaurantsFragmentHost> {

    void setMapVisible(boolean mapIsVisible);

    void setListVisible(boolean listIsVisible);

    void loadRestaurants();

    boolean isFavoriteSelected();

    FavoriteRestaurantModel getFavoriteRestaurant();
}
