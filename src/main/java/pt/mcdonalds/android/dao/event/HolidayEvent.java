/*
 * Wraps the outcome of a holiday list load as an event: either a list of HolidayModel entries, or
 * a McDonaldsResponseError passed to BaseEvent, in which case holidaysListModel stays null.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.HolidayModel;

public class HolidayEvent
        extends BaseEvent {

    public List<HolidayModel> holidaysListModel;

    /**
     * The list reference is stored as given, so a null or empty list reaches readers unchanged.
     */
    public HolidayEvent(List<HolidayModel> holidaysListModel) {
        this.holidaysListModel = holidaysListModel;
    }

    public HolidayEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public List<HolidayModel> getHolidaysListModel() {
        return holidaysListModel;
    }

    @Override
    public String toString() {
        return "HolidayEvent{"
                + "holidaysListModel=" + holidaysListModel
                + '}';
    }
}
