/*
 * Keeps the restaurants toolbar in step with the search action view. Expanding hides the filter
 * button and the list and map items, installs a focus listener that opens the keyboard, and
 * requests focus. Collapsing reverses those steps and drops the focus listener. It also reloads
 * the list fragment's stores, and when that fragment was opened in initial search mode it pops the
 * back stack back to the map.
 */
package restaurants;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;

import app.restaurants.list.RestaurantsListFragment;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;

public class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {

    public final RestaurantsFragment fragment;

    public SearchExpandListener(final RestaurantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        RestaurantsFragment.setMenuItemVisible(fragment, R.id.action_list, true);
        RestaurantsFragment.setMenuItemVisible(fragment, R.id.action_map, true);
        fragment.showFilterButton();

        ((SearchView) fragment.toolbar.getMenu().findItem(R.id.action_search).getActionView())
                .setOnQueryTextFocusChangeListener(null);

        RestaurantsListFragment restaurantsFragment = (RestaurantsListFragment) fragment.getChildFragmentManager().findFragmentByTag("RestaurantsListFragment");
        if (restaurantsFragment != null) {
            restaurantsFragment.reloadStores();

            // A list opened straight into search mode is popped off the back stack on collapse,
            // which returns to the map; otherwise the list stays with its stores reloaded.
            if (restaurantsFragment.initialSearchMode) {
                final FragmentManager manager = fragment.getChildFragmentManager();

                if (null != manager) {
                    manager.popBackStack();
                }
            }
        }

        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {

        fragment.hideFilterButton();
        RestaurantsFragment.setMenuItemVisible(fragment, R.id.action_list, false);
        RestaurantsFragment.setMenuItemVisible(fragment, R.id.action_map, false);

        SearchView searchView =
                (SearchView) fragment.toolbar.getMenu().findItem(R.id.action_search).getActionView();

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AppUtils.showKeyboard(v.findFocus());
                }
            }
        });

        // Requesting focus triggers the listener above, which opens the keyboard on the focused
        // child.
        searchView.requestFocus();
        // Returning true lets the expansion proceed; the collapse handler above returns true as
        // well, so collapsing also proceeds.
        return true;
    }

}
