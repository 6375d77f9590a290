package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.Paging;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;

/**
 * getError returns the base error, which is NONE after the success constructor,
 * and history is null after the error constructor.
 */
public class PrizesHistoryEvent
        extends PagingEvent {

    public List<PrizeHistoryModel> history;

    public PrizesHistoryEvent(List<PrizeHistoryModel> history,
            Paging paging) {
        super(paging);
        this.history = history;
    }

    public PrizesHistoryEvent(
            McDonaldsResponseError error) {
        super(error);
        this.error = error;
    }

    @Override
    public McDonaldsResponseError getError() {
        return error;
    }

    public List<PrizeHistoryModel> getHistoryEntries() {
        return history;
    }
}
