/*
 * Extends PagingEvent so each notifications page arrives with a non-null Paging; the error
 * constructor leaves notifications null and gets a fresh Paging from the superclass.
 */
package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.NotificationModel;
import pt.mcdonalds.android.dao.model.Paging;

/**
 * A page of notifications with its paging, or the error.
 */
public class NotificationsEvent
        extends PagingEvent {

    public List<NotificationModel> notifications;

    public NotificationsEvent(
            List<NotificationModel> notifications,
            Paging paging) {
        super(paging);
        this.notifications = notifications;
    }

    public NotificationsEvent(
            McDonaldsResponseError error) {
        super(error);
        // Also writes the error into the inherited error field, which is what the getError
        // override returns.
        this.error = error;
    }

    /**
     * Reads the inherited field directly; after the success constructor it holds whatever
     * BaseEvent sets by default.
     */
    @Override
    public McDonaldsResponseError getError() {
        return error;
    }

    public List<NotificationModel> getNotifications() {
        return notifications;
    }
}
