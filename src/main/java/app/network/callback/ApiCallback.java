/*
 * Adapts Retrofit callbacks to ResponseErrorHandler: transport failures become NETWORK or GENERIC
 * errors, successful responses go to onSuccess, and other error responses go to handleResponse.
 */
package app.network.callback;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> extends ResponseErrorHandler<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Only a failed host lookup counts as a network error; timeouts and any other throwable
        // map to GENERIC.
        if (t instanceof UnknownHostException) {
            onError(new McDonaldsResponseError(ErrorType.NETWORK));
        } else {
            onError(new McDonaldsResponseError(ErrorType.GENERIC));
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());

            response.body();
            response.headers();
        } else {
            // A 304 Not Modified reply is dropped: neither onSuccess nor handleResponse is called.
            boolean notModified = response.code() == HttpURLConnection.HTTP_NOT_MODIFIED;
            if (!notModified) {
                handleResponse(response);
            }
        }
    }
}
