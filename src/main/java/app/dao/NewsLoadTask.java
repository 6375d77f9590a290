/*
 * Runnable that reads the access token and the stored Last-Modified value, then starts
 * NewsDAO.loadNews with them; with no context, lastModified is set to null.
 */
package app.dao;

import android.content.Context;

public class NewsLoadTask implements Runnable {
    public final NewsDAO newsDao;

    public NewsLoadTask(NewsDAO newsDao) {
        this.newsDao = newsDao;
    }

    @Override
    public void run() {
        String token = SessionDAO.getAccessToken(newsDao.contextRef.get());

        Context context = newsDao.contextRef.get();
        newsDao.lastModified = context != null
                ? context.getSharedPreferences("shared_news_list", 0).getString("LAST_MODIFIED_TIMESTAMP", null) : null;

        newsDao.loadNews(newsDao.lastModified, token);
    }
}
