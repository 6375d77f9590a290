/*
 * Sends a submitted search query to the restaurants list fragment, looked up by tag in the host's
 * child fragment manager; typing alone triggers no filtering here.
 */
package restaurants;

import androidx.appcompat.widget.SearchView;

import app.restaurants.list.RestaurantsListFragment;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final RestaurantsFragment fragment;

    public SearchQueryListener(final RestaurantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns true only when a list fragment took the query; with no list fragment, false
        // leaves the submit to SearchView's default handling.
        boolean result = false;
        final RestaurantsListFragment restaurantsFragment = (RestaurantsListFragment) this.fragment.getChildFragmentManager().findFragmentByTag("RestaurantsListFragment");
        if (restaurantsFragment != null) {
            restaurantsFragment.filterStores(query);
            result = true;
        }
        return result;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false on every change leaves text changes to SearchView's default behavior.
        return false;
    }
}
