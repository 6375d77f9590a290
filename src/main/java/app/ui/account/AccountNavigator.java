/*
 * Contract the account presenter drives: one failure signal shared by the delete, export and port
 * requests, a success method per request that receives the server's message, and a relay for
 * warning-dialog button presses.
 */
package app.ui.account;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;

/**
 * Screen of the data-protection requests: delete, export and port the account.
 */
public interface AccountNavigator extends BaseView {

    void onRequestFailed();

    void onDeleteAccountSuccess(SimpleMessageModel result);

    void onExportAccountSuccess(SimpleMessageModel result);

    void onPortAccountSuccess(SimpleMessageModel result);

    void handleWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender);
}
