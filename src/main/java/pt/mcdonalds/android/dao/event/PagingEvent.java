/*
 * Base for paged results that leaves paging non-null after every constructor, whether built empty,
 * from an ErrorType, from an error or from a given Paging.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.Paging;

public abstract class PagingEvent
        extends BaseEvent {

    public Paging paging;

    public PagingEvent() {
        this.paging = new Paging();
    }

    public PagingEvent(ErrorType errorType) {
        super(errorType);
        this.paging = new Paging();
    }

    public PagingEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
        this.paging = new Paging();
    }

    /**
     * A null argument falls back to a fresh Paging, so subclasses that pass missing paging still
     * get an object.
     */
    public PagingEvent(Paging paging) {
        this.paging = new Paging();
        if (paging != null) {
            this.paging = paging;
        }
    }
}
