/*
 * Link-based paging that holds the previous and next URLs as strings. It reports whether each link
 * exists and extracts the offset query parameter from the next one.
 */
package pt.mcdonalds.android.dao.model;

import android.net.Uri;

public class Paging {

    public String previous;
    public String next;

    public String getNext() {
        return next;
    }

    /**
     * Returns the offset in next link, if there is one
     *
     * @return offset
     */
    public String getNextPageOffset() {
        // Returns "" when there is no next page, and null when the next link lacks an offset
        // parameter. A next value ending in ?offset=20&limit=10 yields "20".
        String result = "";
        // hasNext is dispatched dynamically, so a subclass that overrides it decides whether the
        // next link gets parsed here.
        if (hasNext()) {
            // debug messages are built but not logged
            new StringBuilder("Paging next: ").append(getNext()).toString();
            Uri uri = Uri.parse(getNext().toString());
            result = uri.getQueryParameter(OFFSET);
            new StringBuilder("Paging offset: ").append(result).toString();
        }
        return result;
    }

    public String getPrevious() {
        return previous;
    }

    public boolean hasNext() {
        return getNext() != null && !getNext().isEmpty();
    }

    public boolean hasPrevious() {
        return previous != null && !previous.isEmpty();
    }

    @Override
    public String toString() {
        return "Paging{" +
                "previous=" + previous +
                ", next=" + next +
                '}';
    }

    public static final String OBJ_TAG = "Paging";
    public static final String OFFSET = "offset";

}
