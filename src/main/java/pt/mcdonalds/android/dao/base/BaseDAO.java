package pt.mcdonalds.android.dao.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import app.dao.requests.interceptors.CommonFormInterceptor;
import app.dao.requests.interceptors.QueryParamsInterceptor;

import app.net.ssl.SslManagerFactory;
import app.net.ssl.SslManagers;

import okhttp3.logging.HttpLoggingInterceptor;

import pt.mcdonalds.R;
import pt.mcdonalds.android.Globals;
import pt.mcdonalds.android.util.DeviceUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared base for request classes: one static Retrofit instance for all subclasses, plus the calls
 * this instance can cancel.
 */
public abstract class BaseDAO<T> {

    /**
     * Volatile so the double-checked read in getResolution sees a fully written value.
     */
    public static volatile String resolution;

    public static Retrofit apiaryRetrofit;
    public static Retrofit retrofit;

    public List<Call> calls = new ArrayList<>();

    /**
     * Weak so a DAO does not keep its Context alive; get() returns null once it is collected.
     */
    public WeakReference<Context> contextRef;

    public BaseDAO(Context context) {
        contextRef = new WeakReference<>(context);
        // Fills the shared resolution cache on first construction.
        getResolution(context);
    }


    /**
     * Computed once per process from screen density; if the density maps to no resolution it stays
     * null and later calls try again.
     */
    public static String getResolution(Context context) {
        if (resolution == null) {
            synchronized (BaseDAO.class) {
                if (resolution == null) {
                    DeviceUtils.Resolution deviceResolution = DeviceUtils.Resolution.getResolutionFromDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (deviceResolution != null) {
                        resolution = deviceResolution.getValue().toLowerCase();
                    }
                }
            }
        }
        return resolution;
    }

    /**
     * Returns a new builder on every call, so SSL and pinning added by one caller do not leak into
     * another.
     */
    public static OkHttpClient.Builder createClientBuilder() {
        final QueryParamsInterceptor queryParamsInterceptor = new QueryParamsInterceptor();
        final CommonFormInterceptor commonFormInterceptor = new CommonFormInterceptor();
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The logging interceptor stays in the chain but logs nothing at level NONE.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(queryParamsInterceptor);
        builder.addInterceptor(commonFormInterceptor);
        builder.addInterceptor(interceptor);
        // Each of the three timeouts is 60000 ms, i.e. 60 seconds.
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        return builder;
    }

    /**
     * Built once and kept in a static field, so every later DAO reuses the first DAO's client and
     * SSL setup, whatever its own context.
     */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            // create a builder for the OkHttpClient
            OkHttpClient.Builder builder = createClientBuilder();

            // Configure SSL
            configureSslSocket(contextRef.get(), builder);

            // Add certificate pins
            addCertificatePins(contextRef.get(), builder);

            OkHttpClient client = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Registered so every parsed response passes through the response-unwrapping adapter.
            gsonBuilder.registerTypeAdapterFactory(new ItemTypeAdapterFactory());
            Gson gson = gsonBuilder.create();

            // Relative endpoint paths resolve against Globals.API_BASE_URL.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Globals.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
        }
        return retrofit;
    }

    /**
     * Add certificate pins to the client
     *
     * @param builder
     */
    public static void addCertificatePins(Context context, OkHttpClient.Builder builder) {
        // Both pin values come from string resources and are registered for the same host.
        CertificatePinner.Builder certificatePinner = new CertificatePinner.Builder();
        certificatePinner.add("api.backend.example", context.getResources().getString(R.string.ssl_pinning_pin_1));
        certificatePinner.add("api.backend.example", context.getResources().getString(R.string.ssl_pinning_backup_pin));
        builder.certificatePinner(certificatePinner.build());
    }

    /**
     * Cancels every tracked call but leaves them in the list.
     */
    public void cancelCalls() {
        for (final Iterator<Call> iterator = calls.iterator(); iterator.hasNext(); ) {
            final Call call = iterator.next();
            call.cancel();
        }
    }

    /**
     * Configures the builder's SSL socket factory with the bundled client certificate.
     *
     * @param builder
     */
    public static void configureSslSocket(Context context, OkHttpClient.Builder builder) {
        // Any failure loading the key material or building the context is rethrown unchecked, so
        // the client is never built without the bundled certificate.
        try {
            // Setup the environment using this following order:
            //
            // 1. Certification password
            final String certificateP12Password = context.getString(R.string.ssl_certificate_p12_password);

            // 2. Certification protocol
            final String certificateProtocol = context.getString(R.string.ssl_certificate_protocol);

            // Get the ssl managers
            SslManagers sslManagers = SslManagerFactory.Holder.INSTANCE.createManagers(context, R.raw.pt_must_mcd_api_v2, certificateP12Password);

            // Get the ssl context
            final SSLContext sslContext = SSLContext.getInstance(certificateProtocol);
            // A null SecureRandom makes SSLContext use the platform default.
            sslContext.init(sslManagers.keyManagers, sslManagers.trustManagers, null);
            // The first trust manager must be an X509TrustManager; otherwise the cast throws and
            // the catch below wraps it.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) sslManagers.trustManagers[0]);

        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Request body that appends extra <code>POST</code> parameters to a wrapped body.
     */
    public static class ParamsRequestBody extends RequestBody {

        /**
         * Pre-joined suffix with each entry as &key=value; empty when the map is empty.
         */
        public final String params;
        public final RequestBody body;

        /**
         * Entries are appended verbatim in map iteration order, e.g. a=1 and b=2 give "&a=1&b=2";
         * a null key or value makes concat throw NullPointerException.
         */
        public ParamsRequestBody(final RequestBody body, final Map<String, String> params) {
            this.body = body;
            String s = "";
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                s = s.concat("&").concat(entry.getKey()).concat("=").concat(entry.getValue());
            }
            this.params = s;
        }

        /**
         * Gets the content length.
         * This is obtained by combining the body length with the UTF-8 encoded parameters length.
         *
         * @return Content length.
         * @throws IOException
         */
        @Override
        public long contentLength() throws IOException {
            // Must equal what writeTo emits: body bytes plus params as UTF-8 bytes, e.g. "&a=1"
            // adds 4 and each é adds 2.
            return body.contentLength() + params.getBytes(Charset.forName("UTF-8")).length;
        }

        /**
         * Gets the content type.
         *
         * @return Content type.
         */
        @Override
        public okhttp3.MediaType contentType() {
            // The wrapped body's type is reported unchanged, so the appended params must suit that
            // format.
            return body.contentType();
        }

        /**
         * Write the body and the parameters into a buffered sink.
         *
         * @param sink
         * @throws IOException
         */
        @Override
        public void writeTo(okio.BufferedSink sink) throws IOException {
            // Params go after the body, which is why each entry starts with &.
            body.writeTo(sink);
            sink.writeString(params, Charset.forName("UTF-8"));
        }
    }

    /**
     * An Gson type adapter factory that creates an adapter for an element that has a <code>response</code> field.
     * This is used to get the value from a <code>response</code> field.
     */
    public static class ItemTypeAdapterFactory implements TypeAdapterFactory {

        /**
         * As required by the Gson API.
         *
         * @param gson
         * @param type
         * @param <T>
         * @return Gson type adapter for the element.
         */
        @Override
        public <T> TypeAdapter<T> create(final Gson gson, final com.google.gson.reflect.TypeToken<T> type) {
            // Search for an adapter for the desired type
            final TypeAdapter delegate = gson.getDelegateAdapter(this, type);

            // Search for an adapter for raw JSON elements
            final TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);

            // Create a delegate adapter that will do the process of removing the object wrapper si it can find the element
            // if it exists.
            TypeAdapter adapter = new TypeAdapter<T>() {
                @Override
                public void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
                    // Writing passes straight to the delegate; only reading unwraps.
                    delegate.write(out, value);
                }

                @Override
                public T read(com.google.gson.stream.JsonReader in) throws IOException {
                    // The whole input is read as a tree first so the response key can be inspected
                    // before choosing what to pass on.
                    final JsonElement tree = (JsonElement) elementAdapter.read(in);
                    final JsonObject response;
                    // Uses the value under the response key only when these checks pass; otherwise
                    // the whole tree goes to the delegate, so unwrapped payloads still parse.
                    if (tree.isJsonObject() && (response = tree.getAsJsonObject()).has("response") && response.get("response").isJsonObject()) {
                        return (T) delegate.fromJsonTree(response.get("response"));
                    } else {
                        return (T) delegate.fromJsonTree(tree);
                    }
                }
            };
            return adapter.nullSafe();
        }
    }
}
