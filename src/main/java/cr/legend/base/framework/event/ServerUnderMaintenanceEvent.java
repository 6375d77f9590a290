/*
 * An event whose only content is the ResponseError that BaseEvent stores.
 */
package cr.legend.base.framework.event;

import cr.legend.base.framework.error.ResponseError;

public class ServerUnderMaintenanceEvent extends BaseEvent {

    public ServerUnderMaintenanceEvent(ResponseError error) {
        super(error);
    }
}
