package cr.legend.base.framework.event;

import cr.legend.base.framework.error.ResponseError;

/**
 * Base of the framework's events: carries the response error that caused them.
 */
public abstract class BaseEvent {

    public ResponseError error;

    public BaseEvent(ResponseError error) {
        this.error = error;
    }
}
