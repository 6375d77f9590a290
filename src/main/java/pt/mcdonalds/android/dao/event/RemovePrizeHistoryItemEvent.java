/*
 * Reports the removal of one PrizeHistoryModel, and the item is kept in both outcomes.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;

public class RemovePrizeHistoryItemEvent
        extends BaseEvent {

    public PrizeHistoryModel item;

    public RemovePrizeHistoryItemEvent(PrizeHistoryModel item) {
        this.item = item;
    }

    /**
     * Keeps the item alongside the error, so a receiver knows which entry failed to be removed.
     */
    public RemovePrizeHistoryItemEvent(
            McDonaldsResponseError mcDonaldsResponseError,
            PrizeHistoryModel item) {
        super(mcDonaldsResponseError);
        this.item = item;
    }


    public PrizeHistoryModel getItem() {
        return item;
    }

    public void setItem(PrizeHistoryModel item) {
        this.item = item;
    }
}
