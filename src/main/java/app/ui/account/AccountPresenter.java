/*
 * Starts the delete, export and port requests and routes their outcomes to the attached
 * AccountNavigator. Each request reads the stored token when it is made. Export and port enqueue a
 * call from the session service, with a callback that holds the SessionDAO. Delete goes through
 * SessionDAO directly. The outcomes come back on the event bus and are matched by tag on the main
 * thread. Warning-dialog button presses are forwarded unchanged.
 */
package app.ui.account;

import android.content.Context;

import app.dao.ExportAccountCallback;
import app.dao.PortAccountCallback;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.event.SimpleMessageEvent;

/**
 * Sends the data-protection requests with the stored access token; their results arrive as
 * SimpleMessageEvents tagged by request.
 */
public class AccountPresenter extends BasePresenter<AccountNavigator> {

    public SessionDAO accountService;

    public AccountPresenter(Context context) {
        super(context);
        accountService = new SessionDAO(context);
    }

    public void deleteAccount() {
        accountService.deleteAccount(SessionDAO.getAccessToken(getContext()));
    }

    public void exportAccount() {
        String token = SessionDAO.getAccessToken(getContext());
        accountService.getSessionService().exportAccount(token).enqueue(new ExportAccountCallback(accountService));
    }

    public void portAccount() {
        String token = SessionDAO.getAccessToken(getContext());
        accountService.getSessionService().portAccount(token).enqueue(new PortAccountCallback(accountService));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SimpleMessageEvent event) {
        // Failed events are checked against the three tags so that only failures of these requests
        // reach the view. An event with any other tag, failed or not, falls through every branch
        // and is ignored.
        if (!event.isSuccess()) {
            if ("delete_account".equals(event.getTag())
                    || "export_account".equals(event.getTag())
                    || "port_account".equals(event.getTag())) {
                view.onRequestFailed();
            }
        } else if ("delete_account".equals(event.getTag())) {
            view.onDeleteAccountSuccess(event.getMessageModel());
        } else if ("export_account".equals(event.getTag())) {
            view.onExportAccountSuccess(event.getMessageModel());
        } else if ("port_account".equals(event.getTag())) {
            view.onPortAccountSuccess(event.getMessageModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SharedWarningDialogButtonPressedEvent event) {
        view.handleWarningButton(event.getButton(), event.getTag(), event.getSender());
    }
}
