package app.restaurants.list;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dao.RestaurantsDAO;

import org.greenrobot.eventbus.EventBus;

import pt.mcdonalds.android.dao.event.FavoriteOfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.model.StoreModel;

/**
 * Loads the bundled store list on a background thread and hands the result to the bus as a
 * FavoriteOfflineRestaurantsEvent.
 */
public final class FavoriteRestaurantsLoader implements Runnable {
    public final Context context;
    public final int resourceId;

    public FavoriteRestaurantsLoader(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public void run() {
        List<StoreModel> orig = RestaurantsDAO.loadRestaurantsList(context, resourceId);
        List<StoreModel> res = null;
        FavoriteOfflineRestaurantsEvent favoriteOfflineRestaurantsEvent = EventBus.getDefault()
                .getStickyEvent(FavoriteOfflineRestaurantsEvent.class);
        // A new event is built only when the load produced stores or no earlier event exists.
        // Otherwise the earlier event is passed on again, so an empty or null load never replaces
        // it.
        if ((orig != null && !orig.isEmpty()) || favoriteOfflineRestaurantsEvent == null) {
            if (orig != null) {
                // Copy into a second list so the event gets two distinct lists. If orig is null,
                // both are null.
                res = new ArrayList<>(orig.size());
                res.addAll(orig);
            }
            EventBus.getDefault().postSticky(new FavoriteOfflineRestaurantsEvent(orig, res));
        } else {
            EventBus.getDefault().post(favoriteOfflineRestaurantsEvent);
        }
    }
}
