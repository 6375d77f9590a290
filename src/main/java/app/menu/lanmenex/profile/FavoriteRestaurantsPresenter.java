/*
 * Supplies the favourite restaurant picker with a store list, preferring a fresh server fetch and
 * falling back to a bundled raw resource. A fetch result arrives as a RestaurantsEvent on a
 * background thread. It is saved or cleared, then republished as a sticky
 * FavoriteOfflineRestaurantsEvent, and the offline loader posts the same event type. That event is
 * handled on the main thread, which fills restaurants before telling the view to show them.
 */
package app.menu.lanmenex.profile;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import app.dao.RestaurantsDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import app.social.facebook.FileStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.FavoriteOfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.event.RestaurantsEvent;
import pt.mcdonalds.android.dao.model.StoreModel;

public class FavoriteRestaurantsPresenter extends BasePresenter<FavoriteRestaurantsView> implements FavoriteRestaurantsContract {

  public List<StoreModel> restaurants;

  public final RestaurantsDAO restaurantsApi;

  public FavoriteRestaurantsPresenter(Context context) {
    super(context);

    restaurantsApi = new RestaurantsDAO(context);
  }

  public void loadRestaurants(final boolean online) {
    if (online) {
      restaurantsApi.fetchRestaurants(SessionDAO.getAccessToken(getContext()), 1);
    } else {
      Context context = getContext();
      if (context != null) {
        // Reads the bundled list off the main thread, and the loader answers by posting a sticky
        // FavoriteOfflineRestaurantsEvent.
        AsyncTask.execute(new OfflineRestaurantsLoader(context, R.raw.restaurants_list));
      }
    }
  }

  @Override public void refresh() {
    loadRestaurants(true);
  }

  /**
   * MUST be called on the presenter to receive the appropriate event
   *
   * @param event the {@link RestaurantsEvent}
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onEvent(RestaurantsEvent event) {
    // Only events of type 1 are handled, which is the same value this presenter passes to
    // fetchRestaurants.
    if (event.getTypeOfEvent() != 1) {
      return;
    }

    // Drops any earlier sticky list so that a stale one is not redelivered while the new one is
    // prepared.
    EventBus.getDefault().removeStickyEvent(FavoriteOfflineRestaurantsEvent.class);

    if (!event.isSuccess()) {
      // If it fails try to load the offline cache
      loadRestaurants(false);
      return;
    }

    Context context = getContext();
    if (context != null && !event.isCached()) {
      List<StoreModel> restaurants = event.getRestaurants();
      if (restaurants != null && !restaurants.isEmpty()) {
        // We have a new list let's save it
        RestaurantsDAO.saveRestaurantsList(context, restaurants);
      } else {
          FileStorage.deleteObject(context, "restaurants_list");
          RestaurantsDAO.clearCache(context);
      }

      // Publish the latest list
      EventBus.getDefault().postSticky(new FavoriteOfflineRestaurantsEvent(restaurants, restaurants));
    } else {
      // A cached response, or having no context to save with, falls back to the bundled list.
      loadRestaurants(false);
    }
  }

  /**
   * MUST be called on the presenter to receive the appropriate event
   *
   * @param event the {@link FavoriteOfflineRestaurantsEvent}
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FavoriteOfflineRestaurantsEvent event) {
    if (event.isSuccess()) {
      restaurants = event.getFilteredRestaurants();
      if (restaurants == null) {
        restaurants = event.getRestaurants();
      }

      view.showRestaurants();
    } else {
      handleError(event.getError());
    }
  }


}
