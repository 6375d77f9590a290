/*
 * Drives the restaurant list screen. A fetch through RestaurantsDAO answers with a
 * RestaurantsEvent. A failed or cached answer falls back to the bundled raw list through an
 * OfflineRestaurantsTask. A fresh answer is saved and posted as a sticky OfflineRestaurantsEvent
 * that holds both the full and the filtered list. The main-thread handler stores the chosen list
 * in restaurants and sets the fragment's filter icon. Filter changes re-filter the sticky event's
 * full list and post it again. The view is cast to RestaurantsFragment, so it must be one. destroy
 * nulls the DAO, which setListVisible checks for.
 */
package restaurants;

import android.content.Context;
import android.os.AsyncTask;

import app.dao.RestaurantFiltersDAO;
import app.dao.RestaurantsDAO;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.AppUtils;
import app.social.facebook.FileStorage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.FavoriteRestaurantUpdateEvent;
import pt.mcdonalds.android.dao.event.FiltersEvent;
import pt.mcdonalds.android.dao.event.FiltersUpdateEvent;
import pt.mcdonalds.android.dao.event.OfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.event.RestaurantsEvent;
import pt.mcdonalds.android.dao.event.RestaurantsUpdateEvent;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.model.UserFiltersModel;
import pt.mcdonalds.android.dao.model.UserModel;

public class RestaurantsListPresenter extends BasePresenter<RestaurantsFragmentHost> implements RestaurantsView {

  public RestaurantsDAO restaurantsStorage;
  public List<StoreModel> restaurants;


  @Override
  public void setMapVisible(boolean visible) {
    // Only hiding the map posts FavoriteRestaurantUpdateEvent; showing it has no effect.
    if (!visible) {
      EventBus.getDefault().post(new FavoriteRestaurantUpdateEvent());
    }
  }

  @Override
  public void setListVisible(boolean visible) {
    if (visible) {
      RestaurantsDAO storage = restaurantsStorage;
      // The DAO is null after destroy, so a late call does nothing instead of throwing.
      if (storage != null)
        storage.fetchRestaurants(SessionDAO.getAccessToken(getContext()), 0);
    } else {
      // load the bundled restaurant list
      Context context = getContext();
      // With no context the presenter is detached, and the bundled list is not loaded.
      if (context != null)
        AsyncTask.execute(new OfflineRestaurantsTask(context, R.raw.restaurants_list));
    }
  }

  public RestaurantsListPresenter(Context context)  {
    super(context);
    restaurantsStorage = new RestaurantsDAO(context);
  }


  @Override
  public void destroy() {
    super.destroy();
    // Pending calls are cancelled before the reference is dropped, because once it is null they
    // cannot be reached from here.
    restaurantsStorage.cancelCalls();
    restaurantsStorage = null;
  }

  @Override
  public void loadRestaurants() {
    setListVisible(true);
  }

  @Override
  public FavoriteRestaurantModel getFavoriteRestaurant() {
    UserModel user = UserDAO.loadUser(getContext());
    if (user != null) {
      return user.getFavoriteRestaurant();
    }
    return null;
  }

  @Override
  public boolean isFavoriteSelected() {
    Context context = getContext();
    if (context != null) {
      UserFiltersModel user = RestaurantFiltersDAO.loadUserFilters(context);
      return user != null && !user.isFilterReset();
    }
    return false;
  }

  /**
   * Runs on a background thread, so the fetch it starts is kicked off away from the main thread.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onEvent(RestaurantsUpdateEvent event){
    loadRestaurants();
  }

  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onEvent(RestaurantsEvent event) {

    // Only events of type 0 are handled; any other type is ignored.
    if (event.getTypeOfEvent() == 0) {

      if (event.isSuccess()) {

        Context context = getContext();
        if (context != null) {
          // A cached answer is treated like a failure: both load the bundled list instead of the
          // event's data.
          if (event.isCached()) {

            setListVisible(false);

          } else {
            List<StoreModel> restaurants = event.getRestaurants();

            List<StoreModel> favoriteRestaurants;

            if (restaurants != null && !restaurants.isEmpty()) {
              // A non-empty list is saved, then copied into a separate list so that list, not the
              // one posted as the full list, is handed to the filter.
              RestaurantsDAO.saveRestaurantsList(context, restaurants);


              favoriteRestaurants = new ArrayList<>(restaurants.size());
              favoriteRestaurants.addAll(restaurants);
            } else {
              // A null or empty answer removes the stored file and the cache, so filtering runs on
              // an empty list, and the event carries the null or empty original.
              FileStorage.deleteObject(context, "restaurants_list");
              RestaurantsDAO.clearCache(context);
              favoriteRestaurants = new ArrayList<>();
            }

            favoriteRestaurants = AppUtils.filterStoresByUserFilters(getContext(), favoriteRestaurants);
            // Posted sticky so the FiltersUpdateEvent handler can later fetch and re-filter it.
            EventBus.getDefault().postSticky(new OfflineRestaurantsEvent(restaurants, favoriteRestaurants));
          }
        }

      } else {
        setListVisible(false);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OfflineRestaurantsEvent event) {
        if (event.isSuccess()) {

          // The filtered list wins. Only when it is null does the full list get used.
          restaurants = event.getFilteredRestaurants();
          if (restaurants == null){
            restaurants = event.getRestaurants();
          }

          RestaurantsFragment fragment = (RestaurantsFragment)view;

          // The icon choice reads isFavoriteSelected through the fragment's presenter field.
          if (fragment.presenter.isFavoriteSelected()){
            fragment.setFilterSelectedIcon();
          } else fragment.setFilterIcon();

        } else {
          handleError(event.getError());
        }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FiltersEvent event){
    // The request to check the button state takes precedence over the show and hide flags.
    if (event.shouldCheckFabState()) {
      ((RestaurantsFragment)view).updateFilterButton();
    } else {
      if (event.shouldShowFab()) {
        ((RestaurantsFragment)view).showFilterButton();
      } else {
        ((RestaurantsFragment)view).hideFilterButton();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FiltersUpdateEvent event){
    if (event.isFiltersReset()) {
      ((RestaurantsFragment)view).setFilterIcon();
    } else {
      ((RestaurantsFragment)view).setFilterSelectedIcon();
    }
    // Re-filters the last sticky result's full list with the new filters and then re-posts it.
    // That triggers the OfflineRestaurantsEvent handler again.
    OfflineRestaurantsEvent already = EventBus.getDefault().getStickyEvent(OfflineRestaurantsEvent.class);
    if (already != null){
      List<StoreModel> restaurants = new ArrayList<>();
      // A null full list leaves an empty list for filtering.
      if (already.getRestaurants() != null) restaurants.addAll(already.getRestaurants());
      restaurants = AppUtils.filterStores(getContext(), event.getFilters(), restaurants);
      // Changes the sticky event in place before posting it again.
      already.setFilteredRestaurants(restaurants);
      EventBus.getDefault().postSticky(already);
    } else {
      // With no earlier result to re-filter, the bundled list is loaded instead.
      setListVisible(false);
    }
  }

}
