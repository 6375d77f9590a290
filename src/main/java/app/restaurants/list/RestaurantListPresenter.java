/*
 * Feeds a restaurant list screen, either all stores or favourites, from sticky EventBus events.
 * The getters return the list held by the sticky event when one exists; otherwise they start a
 * background loader and return null, and the loader's event later reaches an onEvent handler on
 * the main thread. Each handler pushes the lists into the fragment's StoreListAdapter only when
 * the fragment's showFavorite flag matches its event type. Lifecycle calls post FiltersEvent to
 * turn filtering on or off.
 */
package app.restaurants.list;

import android.content.Context;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.dao.RestaurantsDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.FavoriteOfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.event.FavoriteRestaurantUpdateEvent;
import pt.mcdonalds.android.dao.event.FiltersEvent;
import pt.mcdonalds.android.dao.event.OfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.model.UserModel;

public class RestaurantListPresenter extends BasePresenter<RestaurantsView> implements RestaurantsCallbacks {

    /**
     * Chooses what stop() and destroy() post: true disables filtering on stop and posts a plain
     * FiltersEvent on destroy; false enables filtering on stop.
     */
    public final boolean favoritesOnly;

    public RestaurantListPresenter(Context context, boolean favoritesOnly) {
        super(context);
        this.favoritesOnly = favoritesOnly;
    }

    @Override public void stop() {
        super.stop();
        if (favoritesOnly) {
            disableFilter();
        } else {
            enableFilter();
        }
    }

    @Override public void destroy() {
        super.destroy();
        if (favoritesOnly) {
            EventBus.getDefault().post(new FiltersEvent());
        }
    }

    // Offline

    public List<StoreModel> getOfflineRestaurants() {
        // Returns the stores at once when a sticky OfflineRestaurantsEvent exists; otherwise
        // queues OfflineRestaurantsLoader on the AsyncTask pool and returns null, so callers must
        // treat null as not loaded yet and wait for onEvent. With no context nothing is started.
        OfflineRestaurantsEvent offlineRestaurantsEvent = EventBus
                .getDefault()
                .getStickyEvent(OfflineRestaurantsEvent.class);
        if (offlineRestaurantsEvent != null) {
            return offlineRestaurantsEvent.getRestaurants();
        } else {
            Context context = getContext();
            if (context != null) {
                AsyncTask.execute(new OfflineRestaurantsLoader(context, R.raw.restaurants_list));
            }
        }
        return null;
    }

    /**
     * The stores of an existing event left after the saved user filters, or null.
     */
    public List<StoreModel> getOfflineFilteredRestaurants() {
        OfflineRestaurantsEvent offlineRestaurantsEvent = EventBus.getDefault().getStickyEvent(OfflineRestaurantsEvent.class);
        return offlineRestaurantsEvent != null ? offlineRestaurantsEvent.getFilteredRestaurants() : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfflineRestaurantsEvent event) {
        // A failed event goes to handleError; a success with a null or empty full list clears the
        // DAO cache and stops the view.
        if (event.isSuccess()) {
            List<StoreModel> restaurants = event.getRestaurants();
            List<StoreModel> filteredRestaurantsEvent = event.getFilteredRestaurants();
            // When no filtered list was sent, the full list stands in for it.
            if (filteredRestaurantsEvent == null) filteredRestaurantsEvent = restaurants;
            if (restaurants != null && !restaurants.isEmpty()) {
                // The view must be a RestaurantsListFragment, or this cast throws
                // ClassCastException.
                RestaurantsListFragment fragment = (RestaurantsListFragment) view;
                // Only the all-stores screen is updated here; the favourites screen takes its data
                // from the FavoriteOfflineRestaurantsEvent handler.
                if (!fragment.showFavorite) {
                    StoreListAdapter adapter = (StoreListAdapter) fragment.binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.setFilteredStores(restaurants);
                        // Search mode starts from the full list, other modes from the filtered
                        // one: with 40 stores and 12 left after filters, adapter.stores gets 40 or
                        // 12. The adapter's current filter is then reapplied in both cases.
                        if (fragment.searchMode) {
                            adapter.stores = restaurants;
                            adapter.applyFilter(adapter.filter);
                        } else {
                            adapter.stores = filteredRestaurantsEvent;
                            adapter.applyFilter(adapter.filter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // delete cache in case of a fail
                RestaurantsDAO.clearCache(getContext());
                view.stop();
            }
        } else {
            handleError(event.getError());
        }
    }

    // Favorite

    public FavoriteRestaurantModel getFavoriteRestaurant() {
        // The favourite comes from the saved user through UserDAO; null when no user is stored.
        UserModel userModel = UserDAO.loadUser(getContext());
        return userModel != null ? userModel.getFavoriteRestaurant() : null;
    }

    public List<StoreModel> getFavoriteRestaurants() {
        // Same cache-or-load pattern as getOfflineRestaurants, using FavoriteRestaurantsLoader;
        // returns null while the load runs.
        FavoriteOfflineRestaurantsEvent favoriteOfflineRestaurantsEvent = EventBus
                .getDefault()
                .getStickyEvent(FavoriteOfflineRestaurantsEvent.class);
        if (favoriteOfflineRestaurantsEvent != null) {
            return favoriteOfflineRestaurantsEvent.getRestaurants();
        } else {
            Context context = getContext();
            if (context != null) {
                AsyncTask.execute(new FavoriteRestaurantsLoader(context, R.raw.restaurants_list));
            }
        }
        return null;
    }

    public List<StoreModel> getFavoriteFilteredRestaurants() {
        // Each call made before the sticky event exists queues another loader, so calling both
        // favourite getters early starts two loads.
        FavoriteOfflineRestaurantsEvent favoriteOfflineRestaurantsEvent = EventBus
                .getDefault()
                .getStickyEvent(FavoriteOfflineRestaurantsEvent.class);
        if (favoriteOfflineRestaurantsEvent != null) {
            return favoriteOfflineRestaurantsEvent.getFilteredRestaurants();
        } else {
            Context context = getContext();
            if (context != null) {
                AsyncTask.execute(new FavoriteRestaurantsLoader(context, R.raw.restaurants_list));
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteOfflineRestaurantsEvent event) {
        if (event.isSuccess()) {
            List<StoreModel> restaurants = event.getRestaurants();
            List<StoreModel> filteredRestaurantsEvent = event.getFilteredRestaurants();
            if (filteredRestaurantsEvent == null) filteredRestaurantsEvent = restaurants;
            if (restaurants != null && !restaurants.isEmpty()) {
                RestaurantsListFragment fragment = (RestaurantsListFragment) view;
                // Mirror of the offline handler for the favourites screen, acting only when
                // showFavorite is true.
                if (fragment.showFavorite) {
                    StoreListAdapter adapter = (StoreListAdapter) fragment.binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.setFilteredStores(restaurants);
                        if (fragment.searchMode) {
                            adapter.stores = restaurants;
                            adapter.applyFilter(adapter.filter);
                        } else {
                            adapter.stores = filteredRestaurantsEvent;
                            adapter.applyFilter(adapter.filter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // delete cache in case of a fail
                RestaurantsDAO.clearCache(getContext());
                view.stop();
            }
        } else {
            handleError(event.getError());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteRestaurantUpdateEvent favoriteRestaurant) {
        // The event's contents are not read; any favourite change just makes the fragment run
        // refreshFavorite.
        RestaurantsListFragment fragment = (RestaurantsListFragment) view;
        fragment.refreshFavorite();
    }

    // Filters

    public void disableFilter() {
        // The posted FiltersEvent reaches only subscribers registered at that moment, since it is
        // not sticky.
        EventBus.getDefault().post(new FiltersEvent(false));
    }

    public void enableFilter() {
        EventBus.getDefault().post(new FiltersEvent(true));
    }
}
