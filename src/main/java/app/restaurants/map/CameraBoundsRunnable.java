package app.restaurants.map;

import a.v.y;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Fits the camera to the bounds built while drawing markers.
 */
public class CameraBoundsRunnable implements Runnable {
    public final RestaurantsMapFragment activity;
    public final c.c.a.a.m.b_2 googleMap;
    public final LatLngBounds.Builder bounds;
    public final long startTime;

    public CameraBoundsRunnable(RestaurantsMapFragment activity, c.c.a.a.m.b_2 googleMap, LatLngBounds.Builder bounds, long startTime) {
        this.activity = activity;
        this.googleMap = googleMap;
        this.bounds = bounds;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Nothing happens once the fragment is gone. startTime is used only for the elapsed-time
        // text.
        if (!RestaurantsMapFragment.isFragmentGone(activity)) {
            // bounds from the collected south-west and north-east corners
            y.a(!Double.isNaN(bounds.c), "no included points");
            activity.moveCameraToBounds(googleMap,
                    new LatLngBounds(new LatLng(bounds.a, bounds.c), new LatLng(bounds.b, bounds.d)));

            long endTime = System.currentTimeMillis();
            new StringBuilder("recursivelyConsumeAndDrawMarkers End(").append(endTime - startTime).append(")").toString();
        }
    }
}
