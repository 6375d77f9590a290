package app.restaurants.list;

import app.network.callback.BaseView;

/**
 * Adds nothing to BaseView; serves as the view type for the list fragment.
 */
public interface RestaurantsView extends BaseView {
}
