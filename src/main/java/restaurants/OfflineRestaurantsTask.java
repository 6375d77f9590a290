/*
 * Loads the stored restaurant list for one city when run and publishes it as a sticky
 * OfflineRestaurantsEvent. The event carries both the full list and a copy filtered by the user's
 * filters. An empty or missing result keeps the previous sticky event when there is one.
 */
package restaurants;

import android.content.Context;

import app.dao.RestaurantsDAO;
import app.social.facebook.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.dao.event.OfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.model.StoreModel;

public final class OfflineRestaurantsTask implements Runnable {

    public final Context context;

    public final int cityId;

    public OfflineRestaurantsTask(final Context context,final int cityId) {
        this.context = context;
        this.cityId = cityId;
    }

    @Override
    public void run() {
        final List<StoreModel> stores = RestaurantsDAO.loadRestaurantsList(context,cityId);
        // The sticky event is removed first, so each run leaves exactly one sticky event of this
        // type behind: either the previous one posted again or a new one.
        OfflineRestaurantsEvent cachedEvent = EventBus.getDefault().removeStickyEvent(OfflineRestaurantsEvent.class);
        boolean gotNoStores = null == stores || stores.isEmpty();
        // Without stores, the previously stored event is posted again.
        if (gotNoStores && null != cachedEvent) {
            EventBus.getDefault().postSticky(cachedEvent);
        } else {
            // If stores is null and there was no previous event, both lists in the new event are
            // null; an empty list goes through the filter as an empty copy.
            List<StoreModel> filteredStoresList = null;
            if (null != stores) {
                // The filter gets a copy, so the list held as stores is not the object passed to
                // it.
                filteredStoresList = new ArrayList<>(stores.size());
                filteredStoresList.addAll(stores);
                filteredStoresList = AppUtils.filterStoresByUserFilters(context, filteredStoresList);
            }
            EventBus.getDefault().postSticky(new OfflineRestaurantsEvent(stores, filteredStoresList));
        }
    }
}
