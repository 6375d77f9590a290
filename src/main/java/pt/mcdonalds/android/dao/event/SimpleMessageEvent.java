/*
 * Wraps a message model and a tag for delivery as an event. The second constructor also hands an
 * error to BaseEvent. Both fields can be changed later through setters.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;

public class SimpleMessageEvent extends BaseEvent {

    public SimpleMessageModel messageModel;
    public String tag;

    /**
     * Nothing is passed to BaseEvent here, unlike the error constructor.
     */
    public SimpleMessageEvent(SimpleMessageModel messageModel, String tag) {
        super();
        this.messageModel = messageModel;
        this.tag = tag;
    }

    public SimpleMessageEvent(SimpleMessageModel messageModel, McDonaldsResponseError error, String tag) {
        super(error);
        this.messageModel = messageModel;
        this.tag = tag;
    }

    public SimpleMessageModel getMessageModel() {
        return messageModel;
    }

    public String getTag() {
        return tag;
    }

    public void setMessageModel(SimpleMessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Prints only the message model; the tag is left out.
        return "SimpleMessageEvent{" +
                "messageModel=" + messageModel +
                '}';
    }
}
