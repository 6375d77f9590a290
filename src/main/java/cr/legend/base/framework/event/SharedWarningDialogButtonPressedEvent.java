package cr.legend.base.framework.event;

/**
 * Class represents an event of a button pressed in Dialog.
 */
public class SharedWarningDialogButtonPressedEvent {

    /**
     * All fields are final and set only in the constructor, so an event never changes after it is
     * built.
     */
    public final Button mButton;
    public final String mTag;
    public final String mSender;

    /**
     * Creates a new instance of {@link SharedWarningDialogButtonPressedEvent}.
     *
     * @param button Pressed Button.
     * @param tag Tag of this event.
     * @param sender Sender of this event.
     */
    public SharedWarningDialogButtonPressedEvent(final Button button,
        final String tag, final String sender) {
        this.mButton = button;
        this.mTag = tag;
        this.mSender = sender;
    }

    public Button getButton() {
        return mButton;
    }

    public String getSender() {
        return mSender;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * Tag and sender are quoted; a null value prints as 'null'.
     */
    @Override public String toString() {
        return "SharedWarningDialogButtonPressedEvent{" +
            "mButton=" + mButton +
            ", mTag='" + mTag + '\'' +
            ", mSender='" + mSender + '\'' +
            '}';
    }

    /**
     * Enum which represents possible buttons in dialog.
     */
    public enum Button {
        /**
         * Only these two buttons can be reported.
         */
        OK_BUTTON,
        CANCEL_BUTTON;
    }
}
