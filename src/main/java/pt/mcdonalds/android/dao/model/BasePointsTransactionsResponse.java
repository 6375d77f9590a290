/*
 * Wraps a paginated payload of any type under the name items.
 */
package pt.mcdonalds.android.dao.model;

public class BasePointsTransactionsResponse<T> {

    public BasePagination<T> items;

    public BasePagination<T> getItems() {
        return items;
    }

}
