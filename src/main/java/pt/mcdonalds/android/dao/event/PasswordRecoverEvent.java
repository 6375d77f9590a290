/*
 * Carries a SimpleResultModel from a password recovery request, or an error passed to BaseEvent
 * that leaves data null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

public class PasswordRecoverEvent
        extends BaseEvent {

    public SimpleResultModel data;

    public PasswordRecoverEvent(SimpleResultModel data) {
        this.data = data;
    }

    public PasswordRecoverEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public SimpleResultModel getData() {
        return data;
    }

    /**
     * Counts the event as successful when the error from getError reports either isNone or
     * isEmpty.
     */
    @Override
    public boolean isSuccess() {
        return getError().isNone() || getError().isEmpty();
    }
}
