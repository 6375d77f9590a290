/*
 * Carries a user filters model, or an error with the filters left null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class UserFiltersEvent extends BaseEvent {

    public UserFiltersModel filters;

    public UserFiltersEvent(UserFiltersModel filters) {
        super();
        this.filters = filters;
    }

    public UserFiltersEvent(McDonaldsResponseError error) {
        super(error);
    }

    public UserFiltersModel getFilters() {
        return filters;
    }

    @Override
    public String toString() {
        // Only the filters are printed; nothing from BaseEvent appears.
        return "UserFiltersEvent{" +
                "filters=" + filters +
                '}';
    }
}
