package app.restaurants.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Runs after marker drawing: if the map fragment is still present, it zooms the map to the
 * LatLngBounds built from the points gathered in the builder, then formats the milliseconds
 * elapsed since startTime.
 */
public class CameraBoundsRunnable implements Runnable {
    public final RestaurantsMapFragment activity;
    public final GoogleMap googleMap;
    public final LatLngBounds.Builder bounds;
    public final long startTime;

    public CameraBoundsRunnable(RestaurantsMapFragment activity, GoogleMap googleMap, LatLngBounds.Builder bounds, long startTime) {
        this.activity = activity;
        this.googleMap = googleMap;
        this.bounds = bounds;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Skips everything once the fragment is gone, so a detached fragment's map is not touched.
        if (!RestaurantsMapFragment.isFragmentGone(activity)) {
            // bounds from the collected south-west and north-east corners
            activity.zoomToBoundsOnMapLoaded(googleMap, bounds.build());

            long endTime = System.currentTimeMillis();
            new StringBuilder("recursivelyConsumeAndDrawMarkers End(").append(endTime - startTime).append(")").toString();
        }
    }
}
