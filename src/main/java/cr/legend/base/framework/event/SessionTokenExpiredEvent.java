/*
 * Event that hands a ResponseError to BaseEvent and adds a flag telling whether the session token
 * has expired.
 */
package cr.legend.base.framework.event;

import cr.legend.base.framework.error.ResponseError;

public class SessionTokenExpiredEvent extends BaseEvent {

    public boolean expired;

    public SessionTokenExpiredEvent(ResponseError error, boolean expired) {
        super(error);
        this.expired = expired;
    }

    public boolean isExpired() {
        return expired;
    }
}
