/*
 * Carries which of two dialog buttons was pressed, with a tag and a sender string and an optional
 * data object. The button, tag and sender are fixed at construction, but the public data field can
 * be reassigned later. toString leaves the data object out.
 */
package pt.mcdonalds.android.dao.event;

public class SharedWarningDialogButtonPressedEvent {

    public enum Button {
        OK_BUTTON,
        CANCEL_BUTTON
    }

    public final Button mButton;
    public final String mTag;
    public final String mSender;

    /**
     * Not final, unlike the other three fields; the three-argument constructor leaves it null.
     */
    public Object mData;

    public SharedWarningDialogButtonPressedEvent(final Button button,
                                                 final String tag,
                                                 final String sender) {
        this.mButton = button;
        this.mTag = tag;
        this.mSender = sender;
    }

    public SharedWarningDialogButtonPressedEvent(final Button button,
                                                 final String tag,
                                                 final String sender,
                                                 final Object data) {
        this.mButton = button;
        this.mTag = tag;
        this.mSender = sender;
        this.mData = data;
    }

    public Button getButton() {
        return mButton;
    }

    public Object getData() {
        return mData;
    }

    public String getSender() {
        return mSender;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public String toString() {
        // Tag and sender are printed inside quotes, so a null one shows as 'null'.
        return "SharedWarningDialogButtonPressedEvent{" +
                "mButton=" + mButton +
                ", mTag='" + mTag + '\'' +
                ", mSender='" + mSender + '\'' +
                '}';
    }
}
