/*
 * Told to redraw after the presenter has updated its restaurants list.
 */
package app.menu.lanmenex.profile;

import app.network.callback.BaseView;

public interface FavoriteRestaurantsView extends BaseView {

  void showRestaurants();

}
