package app.ui.warning;

import android.content.Context;

import app.network.callback.BasePresenter;
import org.greenrobot.eventbus.EventBus;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;

/**
 * A SharedWarningPresenter class is the one-in-charge of providing all information to the corresponding view: SharedWarningView.
 */
public class SharedWarningPresenter extends BasePresenter<SharedWarningView> implements SharedWarningContract {

    /**
     * Simple constructor that receives the corresponding context.
     *
     * @param context The visual context.
     */
    public SharedWarningPresenter(final Context context) {
        // The presenter keeps no state of its own. Every notify builds a new event.
        super(context);
    }

    /**
     * Method in charge of notifying the corresponding component the cancel button of the dialog, the value provided is used only to send the result tag.
     *
     * @param tag       The tag that will be returned with the event.
     * @param senderTag The sender tag that will be returned with the event.
     */
    public void notifyCancelled(final String tag, final String senderTag) {
        // tag and senderTag are passed through unchanged, including nulls, so a receiver can tell
        // which dialog and sender it came from.
        EventBus.getDefault().post(new SharedWarningDialogButtonPressedEvent(SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON, tag, senderTag));
    }

    /**
     * Method in charge of notifying the corresponding component the confirm button of the dialog, the value provided is used only to send the result tag.
     *
     * @param tag       The tag that will be returned with the event.
     * @param senderTag The sender tag that will be returned with the event.
     */
    public void notifyConfirmed(final String tag, final String senderTag) {
        EventBus.getDefault().post(new SharedWarningDialogButtonPressedEvent(SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON, tag, senderTag));
    }

    /**
     * Method in charge of notifying the corresponding component the cancel button of the dialog, along with the given data.
     *
     * @param tag       The tag that will be returned with the event.
     * @param senderTag The sender tag that will be returned with the event.
     * @param object    The data that will be returned with the event.
     */
    public void notifyCancelledWithData(final String tag, final String senderTag, final Object object) {
        // The data is typed as Object. The dialog passes the trimmed email String.
        EventBus.getDefault().post(new SharedWarningDialogButtonPressedEvent(SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON, tag, senderTag, object));
    }

    /**
     * Method in charge of notifying the corresponding component the confirm button of the dialog, along with the given data.
     *
     * @param tag       The tag that will be returned with the event.
     * @param senderTag The sender tag that will be returned with the event.
     * @param object    The data that will be returned with the event.
     */
    public void notifyConfirmedWithData(final String tag, final String senderTag, final Object object) {
        // Confirm with data is sent only when the email input was shown and save was pressed.
        EventBus.getDefault().post(new SharedWarningDialogButtonPressedEvent(SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON, tag, senderTag, object));
    }
}
