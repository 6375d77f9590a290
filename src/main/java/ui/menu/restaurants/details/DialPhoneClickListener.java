/*
 * Handles a tap on the details screen's phone entry. It logs an analytics event, then opens the
 * dialer with the store's number filled in. When no dialer can be opened it shows a localized
 * warning dialog.
 */
package ui.menu.restaurants.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.social.facebook.AppUtils;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class DialPhoneClickListener implements View.OnClickListener {

  public final RestaurantDetailsActivity activity;

  public DialPhoneClickListener(RestaurantDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    // Sent before the dial attempt, so taps that fail to open a dialer are still counted.
    AnalyticsHelper.getInstance(activity.getApplication()).sendEvent(activity.getString(R.string.analytics_event_category_restaurants),
      activity.getString(R.string.analytics_event_action_phone),
      activity.getString(R.string.analytics_event_label_click));

    String phone = activity.store.getPhone();
    boolean dialerOpened;
    try {
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:".concat(phone)));
      // An unavailable intent and an ActivityNotFoundException both leave dialerOpened false, so
      // either way ends in the warning dialog.
      if (AppUtils.isIntentAvailable(activity, intent)) {
        activity.startActivity(intent);
        dialerOpened = true;
      } else {
        dialerOpened = false;
      }
    } catch (ActivityNotFoundException e) {
      dialerOpened = false;
    }

    if (!dialerOpened) {
      activity.showErrorDialog(I18nManager.getInstance(activity).getLocalizedString(R.string.restaurant_details_no_dialer_warning, R.string.i18n_restaurant_details_no_dialer_warning));
    }
  }
}
