/*
 * OkHttp interceptor that appends the same client parameters as the form interceptor to the query
 * string of every GET request; requests with other methods go through untouched.
 */
package app.dao.requests.interceptors;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.dao.base.BaseDAO;

public final class QueryParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (request.method().equals("GET")) {
            // addQueryParameter appends, so a parameter already on the URL with the same name is
            // kept and sent twice.
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // Example: a default locale of en_US becomes locale=en-US.
            urlBuilder.addQueryParameter("locale", Locale.getDefault().toString().replace('_', '-'));
            urlBuilder.addQueryParameter("bundle", "com.example.app");
            urlBuilder.addQueryParameter("platform", "2");
            urlBuilder.addQueryParameter("version", "2.7.1");
            urlBuilder.addQueryParameter("version_code", String.valueOf(149));
            urlBuilder.addQueryParameter("device_model", AppUtils.getDeviceName());
            urlBuilder.addQueryParameter("target", "android");

            // Skipped when BaseDAO.resolution is null or empty.
            if (!TextUtils.isEmpty(BaseDAO.resolution)) {
                urlBuilder.addQueryParameter("target_scale", BaseDAO.resolution);
            }

            final HttpUrl url = urlBuilder.build();

            final Request.Builder builder = request.newBuilder();
            builder.url(url);

            request = builder.build();
        }

        return chain.proceed(request);
    }
}
