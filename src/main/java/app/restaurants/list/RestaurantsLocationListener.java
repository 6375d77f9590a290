/*
 * Receives location fixes from the request started by RestaurantsListFragment and stores each one
 * on the fragment. When the list has an adapter, it passes the fix to updateLocation, so distances
 * are recomputed and rows re-sorted by distance.
 */
package app.restaurants.list;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import android.location.Location;

public class RestaurantsLocationListener implements OnLocationUpdatedListener {

    public final RestaurantsListFragment fragment;

    public RestaurantsLocationListener(RestaurantsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Capture new location
        fragment.location = location;

        // Update status
        if (fragment.binding.recyclerView.getAdapter() != null) {
            StoreListAdapter adapter = (StoreListAdapter) fragment.binding.recyclerView.getAdapter();
            // Update it and notify data set changes
            adapter.updateLocation(fragment.location);
        }
    }
}
