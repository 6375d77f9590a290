/*
 * Sorts a failed HTTP response by status code: it either hands a typed error to onError or posts
 * an event bus event. onSuccess is left to subclasses and is never called here.
 */
package app.network.callback;

import java.net.HttpURLConnection;

import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ServerUnderMaintenanceEvent;
import pt.mcdonalds.android.dao.event.SessionTokenExpiredEvent;

import retrofit2.Response;

public abstract class ResponseErrorHandler<T> {

    public void handleResponse(final Response response) {
        McDonaldsResponseError error = new McDonaldsResponseError();
        int status = response.code();

        // http status code 401 - session token expired
        if ((status == HttpURLConnection.HTTP_UNAUTHORIZED)) {
            String message = "Session token is expired. " + error;

            SessionTokenExpiredEvent sessionTokenEvent = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(SessionTokenExpiredEvent.class);
            // Posts only when no expiry event is already sticky, so several parallel 401 responses
            // produce one event; onError is not called for a 401.
            if (sessionTokenEvent == null) {
                error.setErrorType(ErrorType.CLIENT_SIDE);
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SessionTokenExpiredEvent(error, true));
            }
        } else if ((status >= 400) && (status < 500)) {
            error.setErrorType(ErrorType.CLIENT_SIDE);
            onError(error);
        } else if ((status >= 500) && (status < 600)) {
            error.setErrorType(ErrorType.SERVER_SIDE);

            if (status == HttpURLConnection.HTTP_UNAVAILABLE) {
                String message = "Server is under maintenance. " + error;
                // A 503 posts a plain, non-sticky maintenance event and skips onError; other 5xx
                // statuses reach onError as server-side errors.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ServerUnderMaintenanceEvent(error));

            } else {
                onError(error);
            }

        } else {
            // Any status outside 400 to 599, a 2xx included, ends here as a generic error, so
            // callers must route successful responses to onSuccess themselves.
            error.setErrorType(ErrorType.GENERIC);
            onError(error);
        }
    }

    public abstract void onError(final McDonaldsResponseError error);

    public abstract void onSuccess(final T data);
}
