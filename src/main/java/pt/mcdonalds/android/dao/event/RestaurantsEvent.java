/*
 * Carries a restaurant list in one of three outcomes, a content-empty flag, a list or an error,
 * with the first and last handled by BaseEvent. Every constructor sets the final mTypeOfEvent, so
 * it stays fixed for the event's life.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.StoreModel;

public class RestaurantsEvent
        extends BaseEvent {

    public List<StoreModel> restaurants;
    /**
     * Set once by each constructor; the int is stored without any check here.
     */
    public final int mTypeOfEvent;

    public RestaurantsEvent(int mTypeOfEvent, boolean mIsContentEmpty) {
        super(mIsContentEmpty);
        this.mTypeOfEvent = mTypeOfEvent;
    }

    public RestaurantsEvent(int mTypeOfEvent, List<StoreModel> restaurants) {
        this.restaurants = restaurants;
        this.mTypeOfEvent = mTypeOfEvent;
    }

    public RestaurantsEvent(int mTypeOfEvent, McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
        this.mTypeOfEvent = mTypeOfEvent;
    }

    public List<StoreModel> getRestaurants() {
        return restaurants;
    }

    public int getTypeOfEvent() {
        return this.mTypeOfEvent;
    }

    /**
     * Prints only restaurants, not mTypeOfEvent.
     */
    @Override
    public String toString() {
        return "RestaurantsEvent{"
                + "restaurants=" + restaurants
                + '}';
    }
}
