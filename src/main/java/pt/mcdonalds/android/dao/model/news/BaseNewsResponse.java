/*
 * Generic wrapper holding a single news payload of type T.
 */
package pt.mcdonalds.android.dao.model.news;

public class BaseNewsResponse<T> {

    public T news;

    public T getNews() {
        return news;
    }

    public void setNews(T news) {
        this.news = news;
    }
}
