/*
 * A payload-free event whose only state comes from BaseEvent's no-argument constructor.
 */
package pt.mcdonalds.android.dao.event;

public class RestaurantsUpdateEvent
        extends BaseEvent {

    public RestaurantsUpdateEvent() {
    }
}
