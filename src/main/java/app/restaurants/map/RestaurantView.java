package app.restaurants.map;

import app.network.callback.BaseView;

/**
 * Contract between the Restaurant presenter and view.
 */
public interface RestaurantView extends BaseView {
}
