/*
 * Event carrying either the session model returned by a password change or the error it failed
 * with.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SessionModel;

public class ChangePasswordEvent extends BaseEvent {

    public SessionModel registerModel;

    public ChangePasswordEvent(SessionModel registerModel) {
        this.registerModel = registerModel;
    }

    /**
     * On this path registerModel stays null, so check the error before reading it.
     */
    public ChangePasswordEvent(McDonaldsResponseError error) {
        super(error);
    }

    public SessionModel getRegisterModel() {
        return registerModel;
    }
}
