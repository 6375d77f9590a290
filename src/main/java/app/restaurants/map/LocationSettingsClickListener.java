package app.restaurants.map;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Handles a snackbar tap shown when location is off: opens the system location settings screen
 * with ACTION_LOCATION_SOURCE_SETTINGS from the fragment's context, doing nothing when that
 * context is null.
 */
public class LocationSettingsClickListener implements View.OnClickListener {
    public final RestaurantsMapFragment activity;

    public LocationSettingsClickListener(RestaurantsMapFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringBuilder builder = new StringBuilder("Snackbar onClick() location disabled warning context(");
        builder.append(activity.context).append(")").toString();
        if (activity.context != null) {
            activity.context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
