/*
 * Turns the dialog's outcome into a SharedWarningDialogButtonPressedEvent posted on the default
 * EventBus. The event carries which button was pressed plus the popup and sender tags, so
 * subscribers can match it to the dialog that raised it.
 */
package ui.warning;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import cr.legend.base.framework.event.SharedWarningDialogButtonPressedEvent;

import app.ui.base.BaseView;

public class SharedWarningDialogPresenter
        extends BaseView<WarningDialogView>
        implements WarningPresenterContract {

    public SharedWarningDialogPresenter(final Context context) {
        super(context);
    }

    public void postCancelEvent(final String tag, final String senderTag) {
        EventBus.getDefault().post(new SharedWarningDialogButtonPressedEvent(
                SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON, tag, senderTag));
    }

    public void postOkEvent(final String tag, final String senderTag) {
        EventBus.getDefault().post(new SharedWarningDialogButtonPressedEvent(
                SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON, tag, senderTag));
    }
}
