package app.restaurants.list;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dao.RestaurantsDAO;

import pt.mcdonalds.android.dao.event.OfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.model.StoreModel;

/**
 * Loads the stores of one category and publishes them, with a second list, as an
 * OfflineRestaurantsEvent.
 */
public final class OfflineRestaurantsLoader implements Runnable {

    /** Context to load the stores with. */
    public final Context context;

    /** The store main category id to load stores with given id. */
    public final int categoryId;

    public OfflineRestaurantsLoader(Context context, int categoryId) {
        this.context = context;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        // Load stores list from DAO
        final List<StoreModel> storesList = RestaurantsDAO.loadRestaurantsList(this.context, this.categoryId);
        final OfflineRestaurantsEvent storesEvent = EventBus.getDefault().getStickyEvent(OfflineRestaurantsEvent.class);

        // Read as (stores loaded and non-empty) OR (no earlier event). An empty load with an
        // earlier event re-posts the old event, so the previous stores stay in use.
        if (storesList != null && !storesList.isEmpty() || storesEvent == null) {
            // Copy all stores
            List<StoreModel> filteredList = null;

            if (storesList != null) {
                // A separate list holding the same StoreModel objects, so reordering one list does
                // not reorder the other, while field changes such as distance are shared.
                filteredList = new ArrayList<>(storesList.size());
                filteredList.addAll(storesList);
            }

            // Post a sticky event with the stores and their copy
            final OfflineRestaurantsEvent stickyEvent = new OfflineRestaurantsEvent(storesList, filteredList);
            EventBus.getDefault().postSticky(stickyEvent);
        } else {
            // Post the existing event again
            EventBus.getDefault().post(storesEvent);
        }
    }
}
