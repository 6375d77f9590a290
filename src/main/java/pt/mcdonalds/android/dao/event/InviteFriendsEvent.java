/*
 * Delivers the result of an invite-friends request: the InviteLanmeNexModel response on success,
 * or an error passed to BaseEvent.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.InviteLanmeNexModel;

public class InviteFriendsEvent
        extends BaseEvent {

    public InviteLanmeNexModel response;

    public InviteFriendsEvent(InviteLanmeNexModel response) {
        this.response = response;
    }

    public InviteFriendsEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    /**
     * Null when the event was built from an error.
     */
    public InviteLanmeNexModel getResponse() {
        return response;
    }
}
