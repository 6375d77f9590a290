package app.restaurants.map;

import android.view.View;

/**
 * Handles the my-location button: with permission granted and a known user location, clears the
 * marker selection, hides the store pager and moves the camera to the user at zoom 15; otherwise
 * falls back to the fragment's requestLocation.
 */
public class MyLocationClickListener implements View.OnClickListener {
    public final RestaurantsMapFragment activity;

    public MyLocationClickListener(RestaurantsMapFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (RestaurantsMapFragment.isLocationPermissionGranted(activity) && activity.userLocation != null) {
            activity.deselectMarker(true);
            activity.hideStorePager();
            activity.moveCameraTo(activity.userLocation.getLatitude(), activity.userLocation.getLongitude(), 15f);
        } else {
            activity.requestLocation();
        }
    }
}
