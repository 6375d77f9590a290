/*
 * Event carrying the session returned by a guardian update, or the error it failed with.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.UserModel;

public class GuardianUpdateEvent extends BaseEvent {

    public SessionModel user;

    public GuardianUpdateEvent(SessionModel user) {
        this.user = user;
    }

    public GuardianUpdateEvent(McDonaldsResponseError error) {
        super(error);
    }

    /**
     * Call this only on the success path, because user is null after the error constructor and
     * this method dereferences it.
     */
    public UserModel getUser() {
        return user.getClient();
    }
}
