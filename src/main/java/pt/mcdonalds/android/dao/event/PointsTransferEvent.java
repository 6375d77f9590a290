/*
 * Signals a points transfer with no payload, so only the error state carries information.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;

public class PointsTransferEvent
        extends BaseEvent {

    public PointsTransferEvent() {
    }

    public PointsTransferEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    /**
     * Always false, so this event is never treated as empty content.
     */
    @Override
    public boolean isContentEmpty() {
        return false;
    }

    /**
     * Success when the error reports isNone or isEmpty.
     */
    @Override
    public boolean isSuccess() {
        return getError().isNone() || getError().isEmpty();
    }
}
