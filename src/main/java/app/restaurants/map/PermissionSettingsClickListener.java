package app.restaurants.map;

import android.view.View;

import app.social.facebook.AppUtils;

/**
 * Handles a snackbar tap after location permission was denied permanently: opens the app settings
 * through AppUtils.openAppSettings, skipping the call when the fragment's context is null.
 */
public class PermissionSettingsClickListener implements View.OnClickListener {
    public final RestaurantsMapFragment activity;

    public PermissionSettingsClickListener(RestaurantsMapFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringBuilder builder = new StringBuilder("Snackbar onClick() permission denied permanently context(");
        builder.append(activity.context).append(")").toString();
        if (activity.context != null) {
            AppUtils.openAppSettings(activity.context);
        }
    }
}
