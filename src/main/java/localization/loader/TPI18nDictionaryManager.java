/*
 * Starts a LoaderThread, queues a cache-only DictionaryLoader and, when the stored dictionary is
 * missing or older than cacheSeconds and settings are set, queues a download loader too. Each
 * loader reports through deliver(), which turns the data or its absence into a ResultHandler call.
 */
package localization.loader;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.res.AppStrings;

import cr.legend.internal.localization.i18n.TPI18nSettings;

import localization.callback.ResultHandler;
import localization.model.DictionaryData;
import localization.model.FetchResponse;
import localization.model.Task;
import localization.model.TaskResult;

import java.util.concurrent.TimeUnit;

public class TPI18nDictionaryManager extends Task<TaskResult> implements LoaderThread.StateListener,
        DictionaryLoader.LoadListener {
    public long cacheSeconds = 0L;
    public ResultHandler<? super TaskResult> resultCallback;
    public Context context;
    public LoaderThread loader;
    public Handler handler;

    public TPI18nSettings settings;

    public TPI18nDictionaryManager(Context context, ResultHandler<? super TaskResult> resultCallback) {
        cacheSeconds = 0L;
        this.context = context;
        this.resultCallback = resultCallback;
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread and
     * DictionaryNotifier posts there to stop the loader; up to two deliveries follow, cache first.
     */
    public void load() {
        loader = new LoaderThread(this);
        loader.start();
        handler = new Handler();
        loader.enqueue(new DictionaryLoader(context, this));

        long elapsedTime = cacheSeconds;
        boolean expired = true;
        DictionaryData data = DictionaryLoader.loadStoredDictionary(context);
        if (data != null) {
            long timestamp = data.getTimestamp();
            // Example: cacheSeconds 60 and a copy stored 61 s ago give 61000 > 60000, so it is
            // expired; with no stored copy expired stays true.
            expired = System.currentTimeMillis() - timestamp > TimeUnit.SECONDS.toMillis(elapsedTime);
        }
        if (expired) {
            // Without settings no download is queued and only the cache is delivered.
            if (settings != null) {
                DictionaryLoader dictionaryLoader;
                if (!TextUtils.isEmpty(settings.getBasePath())) {
                    dictionaryLoader = new DictionaryLoader(context, settings.getBasePath(), this);
                } else {
                    dictionaryLoader = new DictionaryLoader(context, settings.getScheme(), settings.getPath(), settings.getHost(),
                            TextUtils.isEmpty(settings.locale) ? null : settings.locale, settings.translations, settings.defaultStrings, this);
                }
                loader.enqueue(dictionaryLoader);
            }
        }
    }

    /**
     * Called on the loader thread. Data becomes a type 1 result with its timestamp and dictionary;
     * null becomes type 2 with timestamp 0, a null dictionary and the load-error string.
     */
    public void deliver(DictionaryData data) {
        if (data != null) {
            resultCallback.onResult(data.getTimestamp(), data.dictionary, new TaskResult(new FetchResponse(true, 1, null)));
        } else {
            resultCallback.onResult(0, null, new TaskResult(new FetchResponse(false, 2, context.getString(AppStrings.tpi18n_error_load_dictionariy))));
        }
    }
}
