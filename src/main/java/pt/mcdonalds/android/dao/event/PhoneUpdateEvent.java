/*
 * Carries the SessionModel returned by a phone update; its getters read the token and the client
 * out of that session.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.UserModel;

public class PhoneUpdateEvent
        extends BaseEvent {

    public SessionModel sessionModel;

    public PhoneUpdateEvent(SessionModel sessionModel) {
        this.sessionModel = sessionModel;
    }

    public PhoneUpdateEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    /**
     * Call this only on a success event: sessionModel is null after the error constructor, so this
     * call would throw NullPointerException.
     */
    public String getAccessToken() {
        return sessionModel.getAccessToken();
    }

    /**
     * Has the same precondition as getAccessToken.
     */
    public UserModel getUser() {
        return sessionModel.getClient();
    }
}
