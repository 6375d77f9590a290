/*
 * Screen-side contract that RestaurantFavoritePresenter calls while a favorite change is
 * confirmed, sent and answered, including undoing the toggle on cancel.
 */
package ui.menu.restaurants.details;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;

public interface RestaurantDetailsView extends BaseView {

  void showFavoriteLoading();

  void showFavorite(FavoriteRestaurantModel favoriteRestaurant);

  void revertFavoriteState(boolean wasFavorite);

  void showErrorMessage(String message);

  void hideFavoriteLoading();

  void showChangeFavoriteConfirmation();

}
