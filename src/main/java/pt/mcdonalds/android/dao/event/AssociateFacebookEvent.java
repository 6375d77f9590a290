/*
 * Event carrying either the session returned by the account association call or the error that
 * stopped it.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SessionModel;

public class AssociateFacebookEvent extends BaseEvent {

    public SessionModel user;

    public AssociateFacebookEvent(SessionModel user) {
        this.user = user;
    }

    /**
     * On the error path user stays null, so getUser() returns null.
     */
    public AssociateFacebookEvent(McDonaldsResponseError error) {
        super(error);
    }

    public SessionModel getUser() {
        return user;
    }
}
