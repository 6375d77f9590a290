/*
 * Event carrying the id returned when a code is sent, or the error if sending failed.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;

public class CodeSentEvent extends BaseEvent {

    public String id;

    public CodeSentEvent(String id) {
        this.id = id;
    }

    public CodeSentEvent(McDonaldsResponseError error) {
        super(error);
    }

    public String getId() {
        return id;
    }
}
