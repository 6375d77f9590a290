package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.news.NewsModel;

/**
 * The news to show, read from the network or the saved file. newsModel is null after the error
 * constructor.
 */
public class OfflineNewsEvent
        extends BaseEvent {

    public NewsModel newsModel;

    public OfflineNewsEvent(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    public OfflineNewsEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    @Override
    public String toString() {
        return "OfflineNewsEvent{"
                + "newsModel=" + newsModel
                + '}';
    }
}
