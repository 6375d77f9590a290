package app.dao.requests.interceptors;

import android.text.TextUtils;

import h.a0;
import h.c0;
import h.g0.f.f_2;
import h.v;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.dao.base.BaseDAO;

/**
 * For POST, PUT and DELETE, replaces the body with a form of shared client fields. Other methods
 * pass through untouched.
 */
public final class CommonFormInterceptor implements v {
    @Override
    public c0 a(v.a_2 chain) throws IOException {
        final f_2 realChain = (f_2) chain;
        a0 request = realChain.f;

        if (request.b.equals("POST") || request.b.equals("PUT") || request.b.equals("DELETE")) {
            final Map<String, String> params = new HashMap<>();
            // Turns the locale into hyphen form, e.g. "en_US" becomes "en-US".
            params.put("locale", Locale.getDefault().toString().replace('_', '-'));
            params.put("platform", "2");
            params.put("bundle", "com.example.app");
            params.put("version", "2.7.1");
            params.put("version_code", String.valueOf(149));
            params.put("target", "android");

            // target_scale is sent only when BaseDAO.resolution holds text.
            if (!TextUtils.isEmpty(BaseDAO.resolution)) {
                params.put("target_scale", BaseDAO.resolution);
            }

            params.put("device_model", AppUtils.getDeviceName());

            // Sends the common parameters as a form body in place of the original one
            final BaseDAO.ParamsRequestBody requestBody = new BaseDAO.ParamsRequestBody(request.d, params);
            final a0.a_2 builder = new a0.a_2(request);

            // Each branch keeps the request's own method, so only the body changes.
            switch (request.b) {
                case "POST":
                    builder.a("POST", requestBody);
                    break;
                case "PUT":
                    builder.a("PUT", requestBody);
                    break;
                case "DELETE":
                    builder.a("DELETE", requestBody);
                    break;
            }

            // The header matches the form-encoded body that replaced the original.
            builder.c_4.a("Content-Type", "application/x-www-form-urlencoded");
            builder.a(request.a_5);

            request = builder.a();
        }

        return realChain.a(request, realChain.b, realChain.c_4, realChain.d);
    }
}
