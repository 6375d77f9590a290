/*
 * Carries the CodeRedeemModel response of a code redemption, or an error passed to BaseEvent.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.CodeRedeemModel;

public class RedeemCodeEvent
        extends BaseEvent {

    public CodeRedeemModel response;

    public RedeemCodeEvent(CodeRedeemModel response) {
        this.response = response;
    }

    public RedeemCodeEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    /**
     * Null whenever the event was built from an error.
     */
    public CodeRedeemModel getResponse() {
        return response;
    }
}
