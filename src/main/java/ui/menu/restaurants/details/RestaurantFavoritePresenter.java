/*
 * Lets the user mark the shown restaurant as their favorite. The current favorite is read from the
 * stored user when the presenter is built. A click either asks for confirmation, when another
 * restaurant is already the favorite, or sends the update at once. updateFavorite enqueues the
 * request through RestaurantsDAO. The answer comes back as UpdatedFavoriteRestaurantEvent, which
 * replaces the cached favorite and refreshes the view, and the dialog's answer arrives as
 * SharedWarningDialogButtonPressedEvent.
 */
package ui.menu.restaurants.details;

import android.content.Context;

import app.dao.RestaurantsDAO;
import app.dao.SessionDAO;
import app.dao.UpdateFavoriteRestaurantCallback;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.event.UpdatedFavoriteRestaurantEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.model.UserModel;

import retrofit2.Call;

public class RestaurantFavoritePresenter extends BasePresenter<RestaurantDetailsView> implements FavoriteView {

  public final StoreModel restaurant;
  public final RestaurantsDAO storage;
  public FavoriteRestaurantModel favoriteRestaurant;

  public RestaurantFavoritePresenter(Context context, StoreModel restaurant) {
    super(context);
    storage = new RestaurantsDAO(context);
    this.restaurant = restaurant;
    UserModel user = UserDAO.loadUser(getContext());
    favoriteRestaurant = user != null ? user.getFavoriteRestaurant() : null;
  }

  @Override
  public void onFavoriteClicked(boolean favorite) {
    // Example: favorite id "12", shown id "34", favorite true leads to confirmation. The same id,
    // no favorite, or favorite false skips straight to updateFavorite.
    if (favorite && favoriteRestaurant != null && !favoriteRestaurant.getId().equals(restaurant.getId())) {
      view.showChangeFavoriteConfirmation();
    } else {
      updateFavorite();
    }
  }

  @Override
  public boolean isFavorite() {
    // Ids are compared, so with no stored favorite this is false.
    return favoriteRestaurant != null && favoriteRestaurant.getId().equals(restaurant.getId());
  }

  @Override
  public boolean isLoggedIn() {
    return SessionDAO.hasAccessToken(getContext());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdatedFavoriteRestaurantEvent event) {

    // A success replaces the cached favorite, so later isFavorite and requestId checks use the
    // server's answer.
    if (event.isSuccess()) {
      this.favoriteRestaurant = event.getFavoriteRestaurantModel();

      view.showFavorite(favoriteRestaurant);

    } else if (event.isCustomError()) {
      view.showErrorMessage(event.getErrorMessage());
    } else {
      handleError(event.getError());
    }

    // Runs after every branch, so the loading state ends whether the update succeeded or failed.
    view.hideFavoriteLoading();

  }

  public final void updateFavorite() {

    view.showFavoriteLoading();

    Context context = getContext();

    String accessToken = SessionDAO.getAccessToken(context);
    // an empty id clears the current favorite
    String requestId = (favoriteRestaurant != null
      && favoriteRestaurant.getId().equals(restaurant.getId())) ? "" : restaurant.getId();

    RestaurantsDAO storage = this.storage;
    // The request goes out asynchronously, and the call is also recorded in the DAO's calls list.
    Call<BaseResponse<SessionModel>> call = storage.getApi().updateFavoriteRestaurant(accessToken, requestId);
    call.enqueue(new UpdateFavoriteRestaurantCallback(storage, call));
    storage.calls.add(call);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SharedWarningDialogButtonPressedEvent event) {
    // Both sender and tag must match, so button presses from other dialogs are ignored.
    if ("RestaurantDetailsActivity".equals(event.getSender()) &&
      "RestaurantDetailsActivity:CHANGE_FAVORITE_CONFIRMATION".equals(event.getTag())) {
      if (event.getButton() == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
        updateFavorite();
      } else {
        // Any button other than OK restores the toggle to the unchanged state: still true when
        // this restaurant remains the favorite.
        view.revertFavoriteState(isFavorite());
      }
    }
  }
}
