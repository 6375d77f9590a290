/*
 * Wraps a paginated notifications payload; getItems returns that wrapper, not the items inside it.
 */
package pt.mcdonalds.android.dao.model;

public class BaseNotificationResponse<T> {

    public BasePagination<T> notifications;

    public BaseNotificationResponse() {
    }

    public BasePagination<T> getItems() {
        return notifications;
    }

}
