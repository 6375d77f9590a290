/*
 * Loads a localization dictionary, first from the default shared preferences and then, optionally,
 * from a server. run() pushes any cached strings straight into the result handler's manager. It
 * then either delivers the cache, or downloads a fresh map, stores it as Gson JSON and delivers
 * it; any failure falls back to the cache. The download URL is either a given full URL or one
 * built from a base, a "settings" path segment and device query parameters. fetchDictionary does a
 * blocking OkHttp GET and flattens the JSON reply through parseJsonMap.
 */
package localization.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.i18n.FetchResultHandler;
import app.social.facebook.AppUtils;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import localization.model.DictionaryData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the dictionary from the local cache and from the remote server.
 */
public class DictionaryLoader implements Runnable {
    public Context context;
    /**
     * True for the two URL-based constructors; when false, run() only delivers the cached
     * dictionary and never downloads.
     */
    public boolean fromServer;
    public LoadListener listener;
    /**
     * Full download URL; when empty, run() builds the URL from customUrl, or from scheme,
     * authority and path.
     */
    public String downloadUrl;

    public String scheme;
    public String authority;
    public String customUrl;
    public String path;
    /**
     * Query parameters for the built URL; when null, a fixed set of default parameters is appended
     * instead.
     */
    public Map<String, String> extraParams = null;
    /**
     * Sent as HTTP request headers on the download; may be null.
     */
    public Map<String, String> headers = null;

    public DictionaryLoader(Context context, LoadListener listener) {
        this.context = context;
        fromServer = false;
        this.listener = listener;
    }

    public DictionaryLoader(Context context, String downloadUrl, LoadListener listener) {
        this.context = context;
        fromServer = true;
        this.downloadUrl = downloadUrl;
        this.listener = listener;
    }

    /**
     * customUrl, when non-empty, replaces scheme, authority and path as the base of the built URL.
     */
    public DictionaryLoader(Context context, String scheme, String authority, String customUrl, String path, Map<String, String> extraParams, Map<String, String> headers, LoadListener listener) {
        this.context = context;
        fromServer = true;
        this.scheme = scheme;
        this.authority = authority;
        this.customUrl = customUrl;
        this.path = path;
        this.listener = listener;
        this.extraParams = extraParams;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            // The casts below require the listener to be a TPI18nDictionaryManager whose
            // resultCallback is a FetchResultHandler.
            DictionaryData data = loadStoredDictionary(context);
            if (data != null && data.dictionary != null) {
                // Hand the cached dictionary to the result handler before any download
                FetchResultHandler resultHandler = (FetchResultHandler) ((TPI18nDictionaryManager) listener).resultCallback;
                if (resultHandler.manager.settings.debug) {
                    String message = "onDictionaryLoaded map: " + data.dictionary;
                }
                // Cached strings become active at once, so they are in use even if the download
                // below is slow or fails.
                resultHandler.manager.strings = data.dictionary;
            }

            // In cache-only mode a missing cache is delivered as null, which the manager reports
            // as a load error.
            if (!fromServer) {
                ((TPI18nDictionaryManager) listener).deliver(data);
                return;
            }

            String url = downloadUrl;
            if (TextUtils.isEmpty(downloadUrl)) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                Uri.Builder builder;
                // A custom base keeps its own path and query; the settings segment and parameters
                // are added after them.
                if (!TextUtils.isEmpty(customUrl)) {
                    builder = Uri.parse(customUrl).buildUpon();
                } else {
                    builder = new Uri.Builder();
                    builder.scheme(scheme);
                    builder.authority(authority);
                    if (!TextUtils.isEmpty(path)) {
                        builder.appendPath(path);
                    }
                }
                builder.appendPath("settings");
                if (extraParams != null) {
                    appendParams(versionCode, builder);
                } else {
                    builder.appendQueryParameter("locale", Locale.getDefault().getLanguage());
                    builder.appendQueryParameter("bundle_identifier", context.getPackageName());
                    builder.appendQueryParameter("bundle_version", String.valueOf(versionCode));
                    builder.appendQueryParameter("platform", "2");
                    builder.appendQueryParameter("model", AppUtils.getDeviceName());
                    builder.appendQueryParameter("os_version", String.valueOf(Build.VERSION.SDK_INT));
                }
                url = builder.build().toString();
            }
            String message = "Download URL: " + url;

            // Blocking network call on this thread; any exception skips the store and goes to the
            // cache fallback in the catch block.
            HashMap<String, String> map = fetchDictionary(url, headers);

            // The new object stamps the current time, which load() later compares against
            // cacheSeconds to decide whether the stored copy has expired.
            data = new DictionaryData();
            data.dictionary = map;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // A null or empty result removes only the dictionary key from the default shared
            // preferences.
            if (data.dictionary == null || data.dictionary.isEmpty()) {
                editor.remove("tpi18n_preference_disctionary_key");
            } else {
                // The whole object, timestamp included, is stored so loadStoredDictionary can
                // restore it with Gson.
                String json = (new Gson()).toJson(data);
                editor.putString("tpi18n_preference_disctionary_key", json);
            }
            editor.apply();
            ((TPI18nDictionaryManager) listener).deliver(data);
        } catch (Throwable e) {
            // Any failure, whether in URL building, the request or JSON parsing, falls back to the
            // stored dictionary; with none usable the listener gets null, reported as an error.
            DictionaryData data = loadStoredDictionary(context);
            if (data == null || data.dictionary == null) {
                ((TPI18nDictionaryManager) listener).deliver(null);
            } else {
                ((TPI18nDictionaryManager) listener).deliver(data);
            }
        }
    }

    /**
     * The map argument supplies request headers, not query parameters. The reply must hold a
     * "data" object, or the JSONException reaches run()'s fallback. Example:
     * {"data":{"localized":{"hi":"Hello"},"update":{"ttl":"60"}}} returns {string.hi=Hello,
     * setting.ttl=60}; the distinct prefixes keep the two groups from overwriting each other.
     */
    public final HashMap<String, String> fetchDictionary(String url, Map<String, String> extraParams) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            public void log(String message) {
                // log output is discarded
            }
        });
        // Level NONE with a no-op logger means nothing from the request or response is logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);

        OkHttpClient client = builder.build();
        Request.Builder request;
        Request httpRequest;
        request = new Request.Builder();
        request.url(url);
        request.addHeader("cache-control", "no-cache");
        if (extraParams != null && !extraParams.isEmpty()) {
            Iterator<Map.Entry<String, String>> iter = extraParams.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // addHeader appends, so a name already present, such as cache-control, gets a
                // second value instead of being replaced.
                request.addHeader(key, value);
            }
        }
        request.method("GET", null);
        httpRequest = request.build();
        Call response;
        response = client.newCall(httpRequest);
        // Runs synchronously on the calling thread and reads the whole body into memory.
        String responseBody = response.execute().body().string();

        HashMap<String, String> map = new HashMap<String, String>();
        JSONObject json = new JSONObject(responseBody);
        json = json.getJSONObject("data");
        HashMap<String, String> strings = new HashMap<String, String>();
        HashMap<String, String> updates = new HashMap<String, String>();
        // A missing or null localized or update section just leaves that part of the result empty.
        if (json.has("localized") && !json.isNull("localized")) {
            JSONObject localized = json.getJSONObject("localized");
            strings = parseJsonMap(localized, "string.");
        }
        if (json.has("update") && !json.isNull("update")) {
            JSONObject update = json.getJSONObject("update");
            updates = parseJsonMap(update, "setting.");
        }

        map.putAll(strings);
        map.putAll(updates);
        return map;
    }

    /**
     * Copies each key of the object into a new map under prefix + key; an entry that throws
     * JSONException is skipped and the rest are kept, and an empty object yields an empty map.
     */
    public final HashMap<String, String> parseJsonMap(JSONObject json, String prefix) {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator it = json.keys();
        String key, value;
        while (it.hasNext()) {
            try {
                key = (String) it.next();
                value = json.getString(key);
                map.put(prefix + key, value);
            } catch (JSONException e) {
                String message = "getMapFromJsonObject: " + e.getMessage();
            }
        }
        return map;
    }

    /**
     * Called only when extraParams is non-null. Entries with an empty key or value are dropped,
     * then each of the six standard keys gets its default unless extraParams contains it. Example:
     * {locale=fr, foo=""} sends locale=fr, drops foo and adds the other five defaults; a key
     * present with an empty value suppresses both itself and its default.
     */
    public final void appendParams(int versionCode, Uri.Builder builder) {
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        if (!extraParams.containsKey("locale")) {
            builder.appendQueryParameter("locale", Locale.getDefault().getLanguage());
        }
        if (!extraParams.containsKey("bundle_identifier")) {
            builder.appendQueryParameter("bundle_identifier", context.getPackageName());
        }
        if (!extraParams.containsKey("bundle_version")) {
            builder.appendQueryParameter("bundle_version", String.valueOf(versionCode));
        }
        if (!extraParams.containsKey("platform")) {
            builder.appendQueryParameter("platform", "2");
        }
        if (!extraParams.containsKey("model")) {
            builder.appendQueryParameter("model", AppUtils.getDeviceName());
        }
        if (!extraParams.containsKey("os_version")) {
            builder.appendQueryParameter("os_version", String.valueOf(Build.VERSION.SDK_INT));
        }
    }

    /**
     * The dictionary stored by the last download, or null when none is stored or it cannot be read.
     */
    public static DictionaryData loadStoredDictionary(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("tpi18n_preference_disctionary_key", null);
        try {
            return json == null ? null : new Gson().fromJson(json, DictionaryData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Marker type; the casts in run() assume the listener is a TPI18nDictionaryManager.
     */
    public interface LoadListener {
    }
}
