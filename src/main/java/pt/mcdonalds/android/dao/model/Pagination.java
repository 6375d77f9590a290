/*
 * Paging metadata based on page numbers, read by Gson from the keys pages, current_page,
 * results_per_page and items. It overrides the link-based hasNext and hasPrevious that it inherits
 * from Paging.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

public class Pagination extends Paging {
    @SerializedName("pages")
    public int totalPages;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("results_per_page")
    public int resultsPerPage;
    @SerializedName("items")
    public int totalItems;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public boolean hasNext() {
        // Pages count from 1: current page 2 of 3 has a next page, 3 of 3 does not. When the JSON
        // omits both fields they stay 0, giving false.
        return currentPage < totalPages;
    }

    @Override
    public boolean hasPrevious() {
        return currentPage > 1;
    }

    @Override
    public String toString() {
        return "Pagination{" +
                "totalPages=" + totalPages +
                ", currentPage=" + currentPage +
                ", resultsPerPage=" + resultsPerPage +
                ", totalItems=" + totalItems +
                '}';
    }
}
