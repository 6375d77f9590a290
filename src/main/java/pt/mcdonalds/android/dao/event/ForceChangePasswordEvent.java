/*
 * Event carrying either the session model returned by a forced password change or the error it
 * failed with.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SessionModel;

public class ForceChangePasswordEvent extends BaseEvent {

    public SessionModel registerModel;

    public ForceChangePasswordEvent(SessionModel registerModel) {
        this.registerModel = registerModel;
    }

    /**
     * On this path registerModel stays null.
     */
    public ForceChangePasswordEvent(McDonaldsResponseError error) {
        super(error);
    }

    public SessionModel getRegisterModel() {
        return registerModel;
    }
}
