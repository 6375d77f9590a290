/*
 * Carries a city string, set at construction, as an event.
 */
package pt.mcdonalds.android.dao.event;

public class UpdateFiltersEvent {

    public String mCity;

    public UpdateFiltersEvent(String city) {
        mCity = city;
    }

}
