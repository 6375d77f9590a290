/*
 * Holds a NewsModel on success; the other two constructors pass either an error or a content-empty
 * flag to BaseEvent and leave newsModel null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.news.NewsModel;

public class NewsEvent
        extends BaseEvent {

    public NewsModel newsModel;

    public NewsEvent(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    public NewsEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public NewsEvent(boolean mIsContentEmpty) {
        super(mIsContentEmpty);
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    /**
     * Reports only the model, so empty and error events both print news=null.
     */
    @Override
    public String toString() {
        return "NewsEvent{"
                + "news=" + newsModel
                + '}';
    }
}
