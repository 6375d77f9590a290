package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;

/**
 * Base of the events the DAOs post. The error is never null: without one it is NONE.
 * The boolean constructor marks a response without content (not modified), so the cached copy is
 * used.
 */
public abstract class BaseEvent {

    public McDonaldsResponseError error;
    public boolean contentEmpty;

    public BaseEvent() {
        this.error = new McDonaldsResponseError(ErrorType.NONE);
    }

    public BaseEvent(McDonaldsResponseError error) {
        this.error = error;
    }

    public BaseEvent(ErrorType errorType) {
        this.error = new McDonaldsResponseError(errorType);
    }

    public BaseEvent(boolean contentEmpty) {
        this();
        this.contentEmpty = contentEmpty;
    }

    public McDonaldsResponseError getError() {
        return error;
    }

    public boolean isSuccess() {
        return getError().isNone();
    }

    public String getErrorMessage() {
        return getError().getErrorMessage();
    }

    public boolean isCustomError() {
        return getError().isCustom();
    }

    public boolean isNetworkError() {
        return getError().isNetwork();
    }

    public boolean isContentEmpty() {
        return contentEmpty;
    }

    public boolean isCached() {
        return contentEmpty;
    }
}
