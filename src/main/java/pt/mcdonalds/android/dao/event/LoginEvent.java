/*
 * Reports a login attempt as an event tagged with its LoginType in both outcomes: success brings a
 * SessionModel, failure brings a McDonaldsResponseError passed to BaseEvent.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.LoginType;
import pt.mcdonalds.android.dao.model.SessionModel;

public class LoginEvent
        extends BaseEvent {

    public LoginType loginType;
    public SessionModel session;

    public LoginEvent(LoginType loginType, SessionModel session) {
        this.loginType = loginType;
        this.session = session;
    }

    /**
     * session stays null here, so readers should check the outcome before using what getSession
     * returns.
     */
    public LoginEvent(LoginType loginType,
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
        this.loginType = loginType;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public SessionModel getSession() {
        return session;
    }

    /**
     * Both fields are printed; on the error path session shows as null.
     */
    @Override
    public String toString() {
        return "LoginEvent{"
                + "loginType=" + loginType
                + ", session=" + session
                + '}';
    }
}
