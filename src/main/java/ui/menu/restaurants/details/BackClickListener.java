/*
 * Turns a view click into onBackPressed on the held details activity, so the view acts like the
 * system back key.
 */
package ui.menu.restaurants.details;

import android.view.View;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class BackClickListener implements View.OnClickListener {

  public final RestaurantDetailsActivity activity;

  public BackClickListener(RestaurantDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }

}
