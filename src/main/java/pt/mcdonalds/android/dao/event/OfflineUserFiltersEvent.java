/*
 * Wraps a UserFiltersModel, or an error passed to BaseEvent, after which filters is null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class OfflineUserFiltersEvent
        extends BaseEvent {

    public UserFiltersModel filters;

    public OfflineUserFiltersEvent(UserFiltersModel filters) {
        this.filters = filters;
    }

    public OfflineUserFiltersEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public UserFiltersModel getFilters() {
        return filters;
    }

    /**
     * Prints filters through its own toString, so the output depends on UserFiltersModel.
     */
    @Override
    public String toString() {
        return "OfflineUserFiltersEvent{"
                + "filters=" + filters
                + '}';
    }
}
