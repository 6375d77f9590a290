package app.dao.requests.interceptors;

import android.text.TextUtils;

import h.a0;
import h.c0;
import h.g0.f.f_2;
import h.u;
import h.v;

import java.io.IOException;
import java.util.Locale;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.dao.base.BaseDAO;

/**
 * Appends the same shared fields as query parameters, only to GET requests. Other methods pass
 * through unchanged.
 */
public final class QueryParamsInterceptor implements v {
    @Override
    public c0 a(v.a_2 chain) throws IOException {
        final f_2 realChain = (f_2) chain;
        a0 request = realChain.f;

        if (request.b.equals("GET")) {
            u.a_2 urlBuilder = request.a_5.f();
            // Turns the locale into hyphen form, e.g. "de_DE" becomes "de-DE".
            urlBuilder.b("locale", Locale.getDefault().toString().replace('_', '-'));
            urlBuilder.b("bundle", "com.example.app");
            urlBuilder.b("platform", "2");
            urlBuilder.b("version", "2.7.1");
            urlBuilder.b("version_code", String.valueOf(149));
            urlBuilder.b("device_model", AppUtils.getDeviceName());
            urlBuilder.b("target", "android");

            // As in the form interceptor, target_scale is left out when BaseDAO.resolution is
            // empty.
            if (!TextUtils.isEmpty(BaseDAO.resolution)) {
                urlBuilder.b("target_scale", BaseDAO.resolution);
            }

            final u url = urlBuilder.a();

            final a0.a_2 builder = new a0.a_2(request);
            builder.a(url);

            request = builder.a();
        }

        return realChain.a(request, realChain.b, realChain.c_4, realChain.d);
    }
}
