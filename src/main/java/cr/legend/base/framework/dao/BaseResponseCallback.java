/*
 * Adapts Retrofit's callback into onSuccess or onFailure(ResponseError). A 2xx response calls both
 * onSuccess overloads, the body-only one first. Any other response has its error body parsed into
 * a ResponseError, typed by status range and offered to handleClientSideError or
 * handleServerSideError; a true result from the hook suppresses onFailure. Transport failures
 * become a CANCELED, NETWORK or GENERIC ResponseError. Parsing needs the static retrofit field of
 * the imported BaseDAO.
 */
package cr.legend.base.framework.dao;

import cr.legend.base.framework.error.ErrorType;
import cr.legend.base.framework.error.ResponseError;

import okhttp3.Headers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

import pt.mcdonalds.android.dao.base.BaseDAO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class BaseResponseCallback<T> implements Callback<T> {

    public static final String TAG = "BaseResponseCallback";

    public abstract void onSuccess(T response);
    public abstract void onSuccess(T response, Headers headers);
    public abstract void onFailure(ResponseError errorObject);

    /**
     * Sub-classes can override this in order to handle Client Side errors.
     * @param errorObject The error response object
     * @param responseCode The error code
     * @return true if it handles the error itself
     */
    public boolean handleClientSideError(ResponseError errorObject, int responseCode) { return false; }

    /**
     * Sub-classes can override this in order to handle Server Side errors.
     * @param errorObject The error response object
     * @param responseCode The error code
     * @return true if it handles the error itself
     */
    public boolean handleServerSideError(ResponseError errorObject, int responseCode) { return false; }

    //region GENERAL RETROFIT IMPLEMENTATION

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        final okhttp3.Response originalResponseBody = response.raw().networkResponse();
        if (originalResponseBody != null) {
            final String logMessage = "<-- " + originalResponseBody.code();
        }
        // Both overloads run on every success, so work placed in both runs twice; the body can be
        // null, for example on a 204.
        if (response.isSuccessful()) {
            onSuccess(response.body());
            onSuccess(response.body(), response.headers());

        } else handleErrorResponse(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Cancellation is checked first, so a cancelled call reports CANCELED whatever the
        // throwable is.
        if (call.isCanceled()) {
            ResponseError responseError = new ResponseError(ErrorType.CANCELED);
            onFailure(responseError);
        } else {
            if (t instanceof UnknownHostException) {
                ResponseError responseError = new ResponseError(ErrorType.NETWORK);
                onFailure(responseError);
            } else {
                ResponseError responseError = new ResponseError(ErrorType.GENERIC);
                onFailure(responseError);
            }
        }
    }

    //endregion

    public boolean isClientSideError(int responseCode) {
        // A half-open range: 400 and 499 count, but 500 does not.
        return responseCode >= 400 && responseCode < 500;
    }

    /**
     * Covers 500 through 599; codes of 600 and up fall through to GENERIC.
     */
    public boolean isServerSideError(int responseCode) {
        return responseCode >= 500 && responseCode < 600;
    }

    public ResponseError getErrorBody(Response<T> response) {
        return parseResponseErrorObject(response, ResponseError.class);
    }

    private void handleErrorResponse(Response<T> response) {
        final ResponseError errorObject = getErrorBody(response);
        final int responseCode = response.code();

        boolean dismissErrorHandling;
        // Without a parsed error object the hooks are skipped, and a fresh GENERIC error goes
        // straight to onFailure.
        if (errorObject == null) {
            ResponseError responseError = new ResponseError();
            responseError.setErrorType(ErrorType.GENERIC);
            onFailure(responseError);
            return;
        } else {
            // The broad type is set before the hook so an override can narrow it; statuses outside
            // 400 to 599, such as 302 or 600, become GENERIC and always reach onFailure.
            if (isClientSideError(responseCode)) {
                errorObject.setErrorType(ErrorType.CLIENT_SIDE);
                dismissErrorHandling = handleClientSideError(errorObject, responseCode);
            } else if (isServerSideError(responseCode)) {
                errorObject.setErrorType(ErrorType.SERVER_SIDE);
                dismissErrorHandling = handleServerSideError(errorObject, responseCode);
            } else {
                errorObject.setErrorType(ErrorType.GENERIC);
                dismissErrorHandling = false;
            }
        }

        if (!dismissErrorHandling) {
            onFailure(errorObject);
        }
    }

    public ResponseError parseResponseErrorObject(Response<T> response, Class<? extends ResponseError> responseClass) {
        Retrofit retrofit = BaseDAO.retrofit;
        // Without a Retrofit instance, or when conversion throws, an empty ResponseError is
        // returned, so handleErrorResponse then runs the hooks with no API messages.
        if (retrofit != null) {
            // Asks Retrofit for the converter registered for the error class, so the error body is
            // decoded by the same converter factories as successful bodies.
            Converter converter =
                    retrofit.responseBodyConverter(responseClass, new Annotation[0]);

            ResponseError response2 = null;
            try {
                response2 = (ResponseError) converter.convert(response.errorBody());
            } catch (IOException e) {
                final String logMessage = "Error converting error body to the specified type: " + e.getMessage();
                response2 = new ResponseError();
            }
            return response2;
        } else {
            return new ResponseError();
        }
    }
}
