package app.restaurants.map;

import android.Manifest;
import android.app.Activity;
import android.view.View;

/**
 * Handles a snackbar tap after location permission was refused: when the fragment's context is an
 * Activity, asks again for fine location through the fragment, and the result comes back under
 * request code 1001.
 */
public class LocationPermissionClickListener implements View.OnClickListener {
    public final RestaurantsMapFragment activity;

    public LocationPermissionClickListener(RestaurantsMapFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringBuilder builder = new StringBuilder("Snackbar onClick() permission denied permanently context(");
        builder.append(activity.context).append(")").toString();

        if (activity.context instanceof Activity) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }
}
