/*
 * Wraps a McDonaldsResponseError passed to BaseEvent and has no other constructor or state.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;

public class ServerUnderMaintenanceEvent
    extends BaseEvent
{

    public ServerUnderMaintenanceEvent(McDonaldsResponseError mcDonaldsResponseError)
    {
        super(mcDonaldsResponseError);
    }
}
