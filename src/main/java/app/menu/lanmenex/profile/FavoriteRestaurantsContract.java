/*
 * Presenter contract for the favourite restaurants screen, with a refresh action.
 */
package app.menu.lanmenex.profile;

import app.network.callback.Presenter;

public interface FavoriteRestaurantsContract extends Presenter<FavoriteRestaurantsView> {

  void refresh();

}
