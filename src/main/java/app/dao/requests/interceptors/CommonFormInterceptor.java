/*
 * OkHttp interceptor that, for POST, PUT and DELETE requests, rebuilds the request with a body
 * combining the original body and a fixed set of client parameters: locale, platform, bundle,
 * version, version code, target, device model and, when set, the screen resolution. Any other
 * method, such as GET, passes through unchanged.
 */
package app.dao.requests.interceptors;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.dao.base.BaseDAO;

public final class CommonFormInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (request.method().equals("POST") || request.method().equals("PUT") || request.method().equals("DELETE")) {
            final Map<String, String> params = new HashMap<>();
            // Locale tags use a hyphen, so a default locale of pt_PT is sent as pt-PT.
            params.put("locale", Locale.getDefault().toString().replace('_', '-'));
            params.put("platform", "2");
            params.put("bundle", "com.example.app");
            params.put("version", "2.7.1");
            params.put("version_code", String.valueOf(149));
            params.put("target", "android");

            // TextUtils.isEmpty is true for both null and empty strings, so target_scale is left
            // out until a resolution has been set.
            if (!TextUtils.isEmpty(BaseDAO.resolution)) {
                params.put("target_scale", BaseDAO.resolution);
            }

            params.put("device_model", AppUtils.getDeviceName());

            // Sends the common parameters as a form body in place of the original one
            final BaseDAO.ParamsRequestBody requestBody = new BaseDAO.ParamsRequestBody(request.body(), params);
            final Request.Builder builder = request.newBuilder();

            // Keeps the original method while swapping in the new body.
            switch (request.method()) {
                case "POST":
                    builder.method("POST", requestBody);
                    break;
                case "PUT":
                    builder.method("PUT", requestBody);
                    break;
                case "DELETE":
                    builder.method("DELETE", requestBody);
                    break;
            }

            // addHeader appends rather than replaces, so a Content-Type already on the request
            // stays alongside this one.
            builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            builder.url(request.url());

            request = builder.build();
        }

        return chain.proceed(request);
    }
}
