/*
 * Loads news through NewsService, passing in the last stored Last-Modified value; a successful
 * reply saves the new header value to the shared_news_list preferences and to the lastModified
 * field. Each outcome removes the call from the tracked calls and posts a NewsEvent carrying the
 * news, a not-modified flag or an error. createNewsService prepares the cache directory before the
 * Retrofit is fetched, and clearCache removes the stored timestamp so NewsLoadTask next reads
 * null.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import app.dao.requests.interceptors.BaseRetrofitDAO;
import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.AppUtils;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.NewsEvent;
import pt.mcdonalds.android.dao.model.news.BaseNewsResponse;
import pt.mcdonalds.android.dao.model.news.NewsModel;
import pt.mcdonalds.android.dao.service.NewsService;

import retrofit2.Call;
import retrofit2.Retrofit;

public class NewsDAO extends BaseRetrofitDAO<NewsService> {
    public NewsService newsService;
    public String lastModified;

    public NewsDAO(Context context) {
        super(context);
        createNewsService();
    }

    public void loadNews(String lastModified, String aceessToken) {
        // Going through createNewsService rather than the field builds the service if it is still
        // null.
        final Call newsCall = createNewsService().getNews(lastModified, aceessToken, null);
        newsCall.enqueue(new BaseResponseApiCallback() {
            @Override
            public void onSuccess(Object resp) {
                BaseNewsResponse newsResponse = (BaseNewsResponse) resp;
            }

            @Override
            public void onSuccess(Object resp, okhttp3.Headers headers) {
                final BaseNewsResponse newsResponse = (BaseNewsResponse) resp;

                calls.remove(newsCall);

                String message = "GetNews Success >> " + newsResponse;

                final Context context = contextRef.get();

                // Without a context the preference cannot be written, so the header is ignored and
                // lastModified keeps its previous value.
                if (context != null) {
                    if (headers != null) {
                        String responseLastModified = headers.get("Last-Modified");

                        AppUtils.saveStringPreference(context, "shared_news_list", 0, "LAST_MODIFIED_TIMESTAMP", responseLastModified);

                        NewsDAO.this.lastModified = responseLastModified;
                    }
                }

                EventBus.getDefault().post(new NewsEvent((NewsModel) newsResponse.getNews()));
            }

            @Override
            public void onNotModified() {
                calls.remove(newsCall);

                EventBus.getDefault().post(new NewsEvent(true));
            }

            @Override
            public void onError(McDonaldsResponseError error) {
                calls.remove(newsCall);

                String message = "GetNews Failure >> " + error;
                EventBus.getDefault().post(new NewsEvent(error));
            }
        });

        // The call is tracked in calls so that each callback path above can remove it.
        calls.add(newsCall);
    }

    public NewsService createNewsService() {
        if (newsService == null) {
            // initCacheDir fills the static cacheDirPath that getRetrofit reads; it only has an
            // effect if the shared Retrofit has not been built yet.
            super.initCacheDir();

            final Retrofit retrofit = getRetrofit();

            newsService = retrofit.create(NewsService.class);
        }

        return newsService;
    }

    public void clearCache() {
        Context context = contextRef.get();

        if (context != null) {
            final SharedPreferences preferences =
                    context.getSharedPreferences("shared_news_list", 0);

            preferences.edit().remove("LAST_MODIFIED_TIMESTAMP").apply();
            this.lastModified = null;
        }
    }
}
