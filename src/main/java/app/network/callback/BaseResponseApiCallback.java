/*
 * Turns Retrofit's callback for BaseResponse envelopes into four hooks: onSuccess with the
 * unwrapped data, onSuccess with data and headers, onNotModified and onError. onResponse sorts
 * each reply by HTTP success, the envelope's result flag, missing data and status 304. Any other
 * reply goes to handleResponse from ResponseErrorHandler.
 */
package app.network.callback;

import java.net.UnknownHostException;

import okhttp3.Headers;
import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseResponseApiCallback<T> extends ResponseErrorHandler<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
         // Only an unresolved host is reported as a network error; every other transport failure
         // becomes GENERIC.
         if (t instanceof UnknownHostException) {
            onError(new McDonaldsResponseError(ErrorType.NETWORK));
        } else {
            onError(new McDonaldsResponseError(ErrorType.GENERIC));
        }
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> r) {
        boolean valid = true;

        if (r.isSuccessful() && r.body() != null) {

            boolean result = r.body().getResult();
            BaseResponse<T> baseResponse = r.body();

            // A false result flag takes precedence over the data: the error is CUSTOM, with the
            // envelope's meta attached when present.
            if (!result) {
                //custom error
                McDonaldsResponseError error = new McDonaldsResponseError(ErrorType.CUSTOM);
                if (baseResponse.getMeta() != null) {
                    error.setError(new ErrorModel(baseResponse.getMeta()));
                }
                onError(error);

                valid = false;
            } else if (baseResponse.getData() == null) {
                //response is OK but empty
                McDonaldsResponseError error = new McDonaldsResponseError(ErrorType.EMPTY);
                onError(error);

                valid = false;
            }

            // Both overloads are called in this order for a single valid reply, so subclasses put
            // their work in only one of them.
            if (valid) {
                onSuccess(r.body().getData());
                onSuccess(r.body().getData(), r.headers());
            }
        } else if (r.code() == 304) {
            // Retrofit counts only 2xx codes as successful, so a 304 lands here rather than in the
            // first branch.
            onNotModified();
        } else {
            handleResponse(r);
        }
    }

    /**
     * The default does nothing, so a subclass that does not override it posts nothing on a 304.
     */
    public void onNotModified() {
    }

    public void onSuccess(T response, Headers headers) {
    }
}
