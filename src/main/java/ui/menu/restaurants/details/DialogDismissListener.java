/*
 * One-shot map-loaded callback: it removes itself from the held GoogleMap and then calls
 * onDialogDismissed on the activity.
 */
package ui.menu.restaurants.details;

import com.google.android.gms.maps.GoogleMap;
import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class DialogDismissListener implements GoogleMap.OnMapLoadedCallback {

  public final RestaurantDetailsActivity activity;
  public final GoogleMap dialog;

  public DialogDismissListener(RestaurantDetailsActivity activity, GoogleMap dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onMapLoaded() {
    // Cleared first so later map loads cannot call onDialogDismissed again.
    dialog.setOnMapLoadedCallback((GoogleMap.OnMapLoadedCallback) null);
    activity.onDialogDismissed();
  }
}
