package cr.legend.base.framework.dao.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * Model for paging object.<br />
 * Paging object have information about how many items we can load and the URL links to navigate between the items
 */
public class Paging {
    public static final String OBJ_TAG = "Paging";
    public static final String OFFSET = "offset";

    public String previous;
    public String next;
    @SerializedName("pages") public int totalPages;
    @SerializedName("total") public int totalItems;

    public String getNext() {
        return next;
    }

    /**
     * Get the offset associated with the next page
     *
     * @return offset
     */
    public String getNextPageOffset() {
        // Gives "" when there is no next link. When the link has no offset parameter the result is
        // null. "items?offset=20&limit=10" gives "20".
        String offset = "";
        if (hasNext()) {
            offset = Uri.parse(getNext()).getQueryParameter(OFFSET);
        }
        return offset;
    }

    public String getPrevious() {
        return previous;
    }

    public int getTotalItems() {
        return totalItems;
    }

    /**
     * Totals are 0 when the response leaves them out.
     */
    public int getTotalPages() {
        return totalPages;
    }

    public boolean hasNext() {
        // An empty string counts as no link, same as null.
        return next != null && !next.isEmpty();
    }

    public boolean hasPrevious() {
        return previous != null && !previous.isEmpty();
    }

    @Override
    public String toString() {
        return "Paging{" +
                "previous='" + previous + '\'' +
                ", next='" + next + '\'' +
                ", totalPages=" + totalPages +
                ", totalItems=" + totalItems +
                '}';
    }
}
