/*
 * Runnable that loads the bundled restaurant list from a raw resource and publishes it as the
 * sticky FavoriteOfflineRestaurantsEvent.
 */
package app.menu.lanmenex.profile;

import android.content.Context;

import java.util.List;

import app.dao.RestaurantsDAO;

import org.greenrobot.eventbus.EventBus;

import pt.mcdonalds.android.dao.event.FavoriteOfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.model.StoreModel;

public final class OfflineRestaurantsLoader implements Runnable {

  public final Context context;
  public final int resourceId;

  public OfflineRestaurantsLoader(final Context c, final int id) {
    context = c;
    resourceId = id;
  }

  @Override public void run() {
    List<StoreModel> result = RestaurantsDAO.loadRestaurantsList(context, resourceId);

    // Taking the sticky event out first means only one is held afterwards: either the old event
    // put back or the new one.
    FavoriteOfflineRestaurantsEvent event =
        EventBus.getDefault().removeStickyEvent(FavoriteOfflineRestaurantsEvent.class);
    // Fall back to the previous event when nothing was loaded
    if ((result == null || result.isEmpty()) && event != null) {
      EventBus.getDefault().postSticky(event);
    } else {
      List<StoreModel> filtered = result != null ? result : null;
      // A null or empty result with no earlier event is still posted, carrying the result as both
      // the full and the filtered list.
      EventBus.getDefault().postSticky(new FavoriteOfflineRestaurantsEvent(result, filtered));
    }
  }

}
