/*
 * Presenter contract for the favorite toggle, bound to a RestaurantDetailsView.
 */
package ui.menu.restaurants.details;

import app.network.callback.Presenter;

public interface FavoriteView extends Presenter<RestaurantDetailsView> {

  void onFavoriteClicked(boolean favorite);

  boolean isFavorite();

  boolean isLoggedIn();

}
