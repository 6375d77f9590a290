/*
 * Passes a submitted search query to the restaurants list fragment, found by its tag, so it can
 * filter stores.
 */
package app.menu.lanmenex.profile;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import app.restaurants.list.RestaurantsListFragment;

import pt.mcdonalds.android.ui.menu.lanmenex.profile.FavoriteRestaurantActivity;

/**
 * Responds to query changes in the search view so that we can filter stores based on those.
 */
public class RestaurantSearchListener implements SearchView.OnQueryTextListener {

    public final FavoriteRestaurantActivity activity;

    public RestaurantSearchListener(FavoriteRestaurantActivity restaurantActivity) {
        activity = restaurantActivity;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {

        // find the restaurants list fragment
        FragmentManager fm = activity.getSupportFragmentManager();
        RestaurantsListFragment storeListFragment =
                (RestaurantsListFragment) fm.findFragmentByTag("RestaurantsListFragment");

        // Returns true only when the fragment was found, telling the SearchView the submit was
        // handled. Otherwise the SearchView's default action runs.
        if (storeListFragment != null) {
            storeListFragment.filterStores(query);
            return true;
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        // Typing does not filter anything; only a submitted query reaches the list.
        return false;
    }

}
