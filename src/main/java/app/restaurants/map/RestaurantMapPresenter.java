/*
 * Drives the restaurants map from EventBus events handled on the main thread. Store-list events
 * set the fragment's stores and redraw markers once the map is ready, favourite changes redraw the
 * favourite marker and pager, and the filter and refresh methods post events for other
 * subscribers. It reads and writes RestaurantsMapFragment fields directly, so the view must be
 * that fragment.
 */
package app.restaurants.map;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.dao.RestaurantsDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.FavoriteRestaurantUpdateEvent;
import pt.mcdonalds.android.dao.event.FiltersEvent;
import pt.mcdonalds.android.dao.event.OfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.event.RestaurantsUpdateEvent;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.model.UserModel;

/**
 * Receives the restaurant events for the UI ({@link RestaurantsMapFragment}), retrieves the data and updates the
 * UI as required.
 */
public class RestaurantMapPresenter extends BasePresenter<RestaurantView> {

    public RestaurantMapPresenter(Context context) {
        super(context);
    }

    // Favorite

    public FavoriteRestaurantModel getFavoriteRestaurant() {
        // The favourite comes from the saved user through UserDAO; null when no user is stored.
        UserModel userModel = UserDAO.loadUser(getContext());
        return userModel != null ? userModel.getFavoriteRestaurant() : null;
    }

    // Offline

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfflineRestaurantsEvent event) {
        if (event.isSuccess()) {
            // Prefers the filtered list and falls back to the full list when it is null or empty:
            // a filtered list that is empty, with 30 stores in all, shows all 30. When both are
            // empty the DAO cache is cleared, yet that list is still assigned below.
            List<StoreModel> restaurants = event.getFilteredRestaurants();
            if (restaurants == null || restaurants.isEmpty()) {
                restaurants = event.getRestaurants();
                if (restaurants == null || restaurants.isEmpty()) {
                    // delete cache in case of a fail
                    RestaurantsDAO.clearCache(getContext());
                }
            }
            RestaurantsMapFragment fragment = ((RestaurantsMapFragment) view);
            fragment.stores = restaurants;

            // A null list here means the filtered list was null or empty and the full list was
            // null, which shows the generic error text instead.
            if (fragment.stores != null) {
                // Markers are drawn only once the fragment reports it is ready; otherwise only the
                // stores field is updated.
                if (fragment.isReadyToDrawMarkers()) {
                    fragment.showStoresAndZoom();
                    if (!fragment.isContentShown()) {
                        fragment.setContentState(false);
                    }
                }

                // Reached only when both lists are empty and the full list is non-null, since an
                // empty filtered list was replaced by the full one above.
                if (fragment.stores.isEmpty()) {
                    // Show no results message
                    String message = FacebookHelper.getI18nManager(fragment.getContext())
                            .getText(R.string.restaurants_no_restaurants_after_filter, R.string.i18n_restaurants_no_restaurants_after_filter);
                    AppUtils.showSnackbar(fragment.getSnackbarAnchor(), message);
                }
            } else {
                // show generic error
                fragment.updateGenericError(FacebookHelper.getI18nManager(fragment.getContext())
                        .getText(R.string.generic_error_description, R.string.i18n_generic_error_description), false);
            }

        } else {
            // Failed events hand their error to handleError.
            handleError(event.getError());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteRestaurantUpdateEvent favoriteRestaurantUpdateEvent) {
        RestaurantsMapFragment fragment = ((RestaurantsMapFragment) view);
        // The saved favourite is compared with the shown one by id through TextUtils.equals, which
        // accepts null ids; a redraw happens only when a favourite appears, changes id or is
        // removed.
        FavoriteRestaurantModel favoriteRestaurant = fragment.presenter.getFavoriteRestaurant();
        if (favoriteRestaurant != null) {
            if (fragment.favoriteStore == null || !TextUtils.equals(fragment.favoriteStore.getId(), favoriteRestaurant.getId())) {
                // re-draw favorite
                fragment.favoriteStore = favoriteRestaurant;
                // Redraws the stores with the new favourite, then gives the pager adapter the same
                // value so its cards' favourite icons change.
                fragment.showStores(false);
                // update favorite in the pager
                ((RestaurantPagerAdapter) fragment.binding.mapViewPager.getAdapter()).setFavoriteRestaurant(favoriteRestaurant);
            }
        } else if (fragment.favoriteStore != null) {
            // re-draw favorite
            fragment.favoriteStore = favoriteRestaurant;
            // Favourite removed: favoriteStore becomes null and the redraw leaves no store marked
            // as favourite.
            fragment.showStores(false);
            // update favorite in the pager
            ((RestaurantPagerAdapter) fragment.binding.mapViewPager.getAdapter()).setFavoriteRestaurant(favoriteRestaurant);
        }
    }

    // Filters

    public void disableFilter() {
        EventBus.getDefault().post(new FiltersEvent(false));
    }

    public void enableFilter() {
        EventBus.getDefault().post(new FiltersEvent(true));
    }

    public void refreshRestaurants() {
        // Posts a non-sticky RestaurantsUpdateEvent, which reaches only subscribers registered at
        // that moment.
        EventBus.getDefault().post(new RestaurantsUpdateEvent());
    }
}
