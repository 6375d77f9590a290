/*
 * Adds app-wide rules on top of the default error routing. A 401 whose first API message has code
 * 1027 is taken as an expired session: it is posted once as a sticky SessionTokenExpiredEvent and
 * the error is consumed. Other 401 and 409 answers get a narrower ErrorType. A 503 posts a
 * ServerUnderMaintenanceEvent but still lets onFailure run.
 */
package cr.legend.base.framework.dao;

import android.text.TextUtils;

import cr.legend.base.framework.error.ErrorType;
import cr.legend.base.framework.dao.model.ErrorAPI;
import cr.legend.base.framework.error.ResponseError;
import cr.legend.base.framework.event.ServerUnderMaintenanceEvent;
import cr.legend.base.framework.event.SessionTokenExpiredEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public abstract class APIDefaultResponseCallback<T> extends BaseResponseCallback<T> {

    public static final String TAG = "APIDefaultResponse";
    public static final String RESPONSE_MESSAGE_CODE_SESSION_EXPIRED = "1027";

    public static final int HTTP_CODE_UNAUTHORIZED = 401;
    public static final int HTTP_CODE_CONFLICT = 409;
    public static final int HTTP_CODE_SERVICE_UNAVAILABLE = 503;


    @Override
    public boolean handleClientSideError(ResponseError errorObject, int responseCode) {
        // Returning true stops BaseResponseCallback from calling onFailure, so an expired session
        // reaches listeners only through the event.
        if (responseCode == HTTP_CODE_UNAUTHORIZED && isSessionTokenExpired(errorObject)) {
            handleSessionTokenExpired(errorObject);
            return true;
        } else if (responseCode == HTTP_CODE_UNAUTHORIZED) {
            errorObject.setErrorType(ErrorType.UNAUTHORIZED);
            // UNAUTHORIZED replaces the CLIENT_SIDE type set before this hook; the base returns
            // false, so onFailure still gets the error.
            return super.handleClientSideError(errorObject, responseCode);
        } else if (responseCode == HTTP_CODE_CONFLICT) {
            errorObject.setErrorType(ErrorType.CONFLICT);
        } else {
            errorObject.setErrorType(ErrorType.CLIENT_SIDE);
        }
        return super.handleClientSideError(errorObject, responseCode);
    }

    @Override
    public boolean handleServerSideError(ResponseError errorObject, int responseCode) {
        errorObject.setErrorType(ErrorType.SERVER_SIDE);
        if (responseCode == HTTP_CODE_SERVICE_UNAVAILABLE) {
            handleServerUnderMaintenance(errorObject);
            return false;//It should not dismiss the current failed request flow
        }
        return super.handleServerSideError(errorObject, responseCode);
    }

    private void handleSessionTokenExpired(ResponseError errorObject) {
        // Post the sticky event only once
        final String string = "Session token is expired. " + errorObject;
        // While a sticky event of this type is held, later expirations post nothing and keep their
        // error type, but handleClientSideError still consumes them.
        if(EventBus.getDefault().getStickyEvent(SessionTokenExpiredEvent.class) == null) {
            errorObject.setErrorType(ErrorType.CLIENT_SIDE);
            EventBus.getDefault().postSticky(new SessionTokenExpiredEvent(errorObject, true));
        }
    }

    private void handleServerUnderMaintenance(ResponseError errorObject) {
        final String string = "Server is under maintenance. " + errorObject;
        EventBus.getDefault().post(new ServerUnderMaintenanceEvent(errorObject));
    }

    public boolean isSessionTokenExpired(ResponseError errorObject) {
        if (errorObject == null) return false;

        final List<ErrorAPI> messages = errorObject.getMessages();
        // Only the first message counts: codes [1027] give true and [500, 1027] give false; a null
        // or empty list gives false.
        return (messages != null && !messages.isEmpty() &&
                TextUtils.equals(messages.get(0).getCode(), RESPONSE_MESSAGE_CODE_SESSION_EXPIRED));
    }
}
