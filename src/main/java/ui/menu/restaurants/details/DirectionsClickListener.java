/*
 * Opens navigation for the details activity's store on click. Its body matches
 * DirectionsAltClickListener, so either view gives the same action.
 */
package ui.menu.restaurants.details;

import android.view.View;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class DirectionsClickListener implements View.OnClickListener {

  public final RestaurantDetailsActivity activity;

  public DirectionsClickListener(RestaurantDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openNavigation(activity, activity.store);
  }
}
