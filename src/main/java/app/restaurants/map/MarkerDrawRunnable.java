package app.restaurants.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Draws one batch of map markers: while the fragment is still present, hands the slice starting at
 * offset to the fragment's addMarkers together with the map, the bounds builder and the plain,
 * selected and favourite icons. Each instance covers one slice, and the call is timed from start
 * to end.
 */
public class MarkerDrawRunnable implements Runnable {
    public final RestaurantsMapFragment fragment;
    public final int batchSize;
    public final List markers;
    public final int offset;
    public final GoogleMap googleMap;
    public final LatLngBounds.Builder bounds;
    public final BitmapDescriptor markerIcon;
    public final BitmapDescriptor selectedIcon;
    public final BitmapDescriptor favoriteIcon;

    public MarkerDrawRunnable(RestaurantsMapFragment fragment, int batchSize, List markers, int offset,
                       GoogleMap googleMap, LatLngBounds.Builder bounds, BitmapDescriptor markerIcon,
                       BitmapDescriptor selectedIcon, BitmapDescriptor favoriteIcon) {
        this.fragment = fragment;
        this.batchSize = batchSize;
        this.markers = markers;
        this.offset = offset;
        this.googleMap = googleMap;
        this.bounds = bounds;
        this.markerIcon = markerIcon;
        this.selectedIcon = selectedIcon;
        this.favoriteIcon = favoriteIcon;
    }

    @Override
    public void run() {
        // Nothing is drawn once the fragment is gone, so queued batches stop touching the map.
        if (!RestaurantsMapFragment.isFragmentGone(fragment)) {

            long startTime = System.currentTimeMillis();

            // Caps the last batch at the items left: 250 markers, offset 200 and batchSize 100
            // give min(100, 50) = 50. An offset past the end gives a negative count.
            int numberOfItemsToProcess = Math.min(batchSize, markers.size() - offset);

            fragment.addMarkers(googleMap, bounds, markerIcon, selectedIcon, favoriteIcon, markers, offset, numberOfItemsToProcess);

            long endTime = System.currentTimeMillis();
            new StringBuilder("recursivelyConsumeAndDrawMarkers Offset ").append(offset)
                    .append(" numberOfItemsToProcess(").append(numberOfItemsToProcess).append(") took(")
                    .append(endTime - startTime).append(")").toString();
        }
    }
}
