/*
 * Takes location fixes and writes the distance from the user to the activity's store into
 * scheduleText.
 */
package ui.menu.restaurants.details;

import app.social.facebook.AppUtils;
import io.nlopez.smartlocation.OnLocationUpdatedListener;

import android.location.Location;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class LocationUpdateListener implements OnLocationUpdatedListener {

  public final RestaurantDetailsActivity activity;

  public LocationUpdateListener(RestaurantDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocationUpdated(Location location) {
    // Fixes can arrive after the screen is closing, so updates are skipped once the binding is
    // gone or the activity is finishing.
    if (activity.binding != null && !activity.isFinishing()) {
      activity.binding.scheduleText.setText(AppUtils.getDistanceText(activity.binding.scheduleText.getContext(), activity.store, location));
    }
  }
}
