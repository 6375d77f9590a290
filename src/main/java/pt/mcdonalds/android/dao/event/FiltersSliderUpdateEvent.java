/*
 * Event carrying a filters model through a final reference. The model itself is stored as given.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class FiltersSliderUpdateEvent {

    public final UserFiltersModel mFilters;

    public FiltersSliderUpdateEvent(UserFiltersModel filters) {
        this.mFilters = filters;
    }

    public UserFiltersModel getFilters() {
        return mFilters;
    }
}
