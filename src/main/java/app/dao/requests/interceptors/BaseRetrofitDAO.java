/*
 * Base DAO that builds one Retrofit shared by every subclass, backed by an OkHttp client with a
 * disk cache, the SSL and pinning setup from BaseDAO and a Gson converter. Both fields are static,
 * so initCacheDir must run before the first getRetrofit call for the cache to be used; once
 * retrofit2 exists, later cache directory changes have no effect.
 */
package app.dao.requests.interceptors;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;

import pt.mcdonalds.android.Globals;
import pt.mcdonalds.android.dao.base.BaseDAO;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitDAO<T> extends BaseDAO<T> {
    public static String cacheDirPath;
    public static Retrofit retrofit2;

    public BaseRetrofitDAO(Context context) {
        super(context);
    }

    public T initCacheDir() {
        Context context = this.contextRef.get();
        // Cleared first so that a missing context leaves no stale path from an earlier call; a
        // directory that neither exists nor can be created, or any exception, also leaves it null.
        cacheDirPath = null;
        if (context != null) {
            File cacheDir = context.getApplicationContext().getCacheDir();
            String path;
            try {
                File file = new File(cacheDir, "app-cache");
                if (file.exists() || file.mkdirs()) {
                    path = file.getPath();
                } else {
                    path = null;
                }
            } catch (Exception e) {
                path = null;
            }
            cacheDirPath = path;
        }
        return null;
    }

    @Override
    public Retrofit getRetrofit() {
        File file;
        // Built only once; all later calls and all subclasses get the same instance.
        if (retrofit2 == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            OkHttpClient.Builder clientBuilder = BaseDAO.createClientBuilder();
            if (cacheDirPath != null) {
                try {
                    file = new File(cacheDirPath);
                    if (!file.exists() && !file.mkdirs()) {
                        file = null;
                    }
                } catch (Exception e) {
                    file = null;
                }
            } else {
                file = null;
            }

            if (file != null) {
                // 10485760 bytes is 10 x 1024 x 1024, a 10 MiB response cache.
                clientBuilder.cache(new Cache(file, 10485760L));
            }

            BaseDAO.configureSslSocket(this.contextRef.get(), clientBuilder);
            BaseDAO.addCertificatePins(this.contextRef.get(), clientBuilder);
            OkHttpClient client = clientBuilder.build();

            // The adapter factory must be registered before gsonBuilder.create() builds the instance.
            gsonBuilder.registerTypeAdapterFactory(new BaseDAO.ItemTypeAdapterFactory());
            Gson gson = gsonBuilder.create();
            retrofit2 = new Retrofit.Builder().baseUrl(Globals.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();
        }

        return retrofit2;
    }
}
