/*
 * Pairs a McDonaldsResponseError, passed to BaseEvent, with an expired flag that the caller sets
 * and isExpired returns.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;

public class SessionTokenExpiredEvent
    extends BaseEvent
{

    public boolean expired;

    public SessionTokenExpiredEvent(McDonaldsResponseError error, boolean expired)
    {
        super(error);
        this.expired = expired;
    }

    public boolean isExpired()
    {
        return expired;
    }
}
