/*
 * Clickable text span: a tap passes the stored text string, along with the activity it was built
 * with, to the static RestaurantDetailsActivity.launchUrl.
 */
package ui.menu.restaurants.details;

import android.text.style.ClickableSpan;
import android.view.View;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class ClickableLinkSpan extends ClickableSpan {

  public final RestaurantDetailsActivity activity;
  public final String text;

  public ClickableLinkSpan(RestaurantDetailsActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void onClick(View widget) {
    RestaurantDetailsActivity.launchUrl(activity, text);
  }
}
