/*
 * Event carrying an updated filters model, which may be null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class FiltersUpdateEvent {

    public UserFiltersModel filters;

    public FiltersUpdateEvent(UserFiltersModel filters) {
        this.filters = filters;
    }

    public UserFiltersModel getFilters() {
        return filters;
    }

    /**
     * A null filters model counts as a reset, so callers need not null-check before asking.
     */
    public boolean isFiltersReset() {
        return filters == null || filters.isFilterReset();
    }

    @Override
    public String toString() {
        return "FiltersUpdateEvent{" +
                "filters=" + filters +
                '}';
    }
}
