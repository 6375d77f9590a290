/*
 * Pairs a payload of any type with its Pagination data.
 */
package pt.mcdonalds.android.dao.model;

public class BasePagination<T> {

    public T items;
    public Pagination pagination;

    public T getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
