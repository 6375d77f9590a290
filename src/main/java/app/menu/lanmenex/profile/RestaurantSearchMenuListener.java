package app.menu.lanmenex.profile;

import androidx.core.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import app.restaurants.list.RestaurantsListFragment;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.FavoriteRestaurantActivity;

/**
 * Expanding the search item wires up the keyboard-on-focus listener. Collapsing removes it and
 * reloads the full list.
 */
public class RestaurantSearchMenuListener implements MenuItemCompat.OnActionExpandListener {

    public final FavoriteRestaurantActivity activity;

    public RestaurantSearchMenuListener(FavoriteRestaurantActivity restaurantActivity) {
        activity = restaurantActivity;
    }

    @Override
    public boolean onMenuItemActionCollapse(final MenuItem item) {
        // Both handlers assume the toolbar menu holds action_search with a SearchView as its
        // action view.
        SearchView searchView =
                (SearchView) FavoriteRestaurantActivity.getActivityToolbar(activity).getMenu().findItem(R.id.action_search).getActionView();

        // Remove the focus listener
        searchView.setOnQueryTextFocusChangeListener(null);

        FragmentManager fm = activity.getSupportFragmentManager();
        RestaurantsListFragment listFragment =
                (RestaurantsListFragment) fm.findFragmentByTag("RestaurantsListFragment");
        if (listFragment != null) {

            // Reload the stores
            listFragment.reloadStores();

            if (listFragment.initialSearchMode) {
                fm = activity.getSupportFragmentManager();
                if (fm != null) {
                    fm.popBackStack();
                }
            }
        }

        // Returning true lets the item collapse.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(final MenuItem item) {
        SearchView searchView =
                (SearchView) FavoriteRestaurantActivity.getToolbar(activity).getMenu().findItem(R.id.action_search).getActionView();

        // Set on every expand and cleared on collapse, so at most one focus listener is attached.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {

                    // If the search gets focus, show the keyboard
                    AppUtils.showKeyboard(v.findFocus());
                }
            }
        });
        // Focus is requested after the listener is set, so gaining it opens the keyboard.
        searchView.requestFocus();
        return true;
    }
}
