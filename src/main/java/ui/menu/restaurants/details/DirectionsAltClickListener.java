/*
 * Click handler that starts navigation to the activity's current store through openNavigation,
 * passing the activity as both receiver and first argument.
 */
package ui.menu.restaurants.details;

import android.view.View;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class DirectionsAltClickListener implements View.OnClickListener {

  public final RestaurantDetailsActivity activity;

  public DirectionsAltClickListener(RestaurantDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openNavigation(activity, activity.store);
  }
}
