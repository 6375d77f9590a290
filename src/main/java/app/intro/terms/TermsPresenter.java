/*
 * Presenter for the terms and conditions screen. acceptTerms and deleteAccount send requests with
 * the stored access token. Their results come back as SimpleMessageEvent on the main thread, where
 * the tag tells the two operations apart. A successful deletion clears the local session before
 * the view is told, and any failed SimpleMessageEvent closes the screen. HtmlEvent carries the
 * terms text, and dialog button presses are passed on to the view unchanged.
 */
package app.intro.terms;

import android.content.Context;

import app.dao.AcceptTermsCallback;
import app.dao.SessionDAO;
import app.dao.SettingsDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.FacebookHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.HtmlEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.event.SimpleMessageEvent;
import pt.mcdonalds.android.dao.model.HtmlModel;

public class TermsPresenter extends BasePresenter<TermsView> implements TermsPresenterContract {

    /**
     * SettingsDAO instance that only logout uses, to fetch the terms and conditions.
     */
    public SettingsDAO sessionHelper;
    public SessionDAO accountService;

    public TermsPresenter(Context context) {
        super(context);
        sessionHelper = new SettingsDAO(context);
        accountService = new SessionDAO(context);
    }

    public void acceptTerms(String version) {
        String token = SessionDAO.getAccessToken(getContext());
        SessionDAO service = accountService;
        // The version string is sent as given, and the outcome arrives later through
        // AcceptTermsCallback.
        service.getApi().accepteTermsAndConditions(token, version).enqueue(new AcceptTermsCallback(service));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HtmlEvent event) {
        if (event.isSuccess()) {
            HtmlModel model = event.getHtmlModel();
            // Empty terms text stops the view instead of showing a blank page; getText has to be
            // non-null here, since isEmpty is called on it.
            if (model.getText().isEmpty()) {
                view.stop();
            } else {
                view.showHtml(model);
            }
        } else {
            handleError(event.getError());
        }
    }

    public void deleteAccount() {
        String token = SessionDAO.getAccessToken(getContext());
        accountService.deleteAccount(token);
    }

    public void logout() {
        // logout fetches the terms and conditions through SettingsDAO and clears no session state
        // itself.
        sessionHelper.fetchTermsAndConditions();
    }

    /**
     * Called from shared warning dialog with the result on one of the buttons
     *
     * @param event The shared event with the button pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SharedWarningDialogButtonPressedEvent event) {
        final SharedWarningDialogButtonPressedEvent.Button button = event.getButton();
        final String tag = event.getTag();
        final String sender = event.getSender();
        final Object data = event.getData();
        view.showSharedWarningDialog(button, tag, sender, data);
    }

    // Observer Interface

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SimpleMessageEvent event) {
        if (event.isSuccess()) {
            // The tag names the request that finished, and a success with any other tag does
            // nothing; getTag has to be non-null because equals is called on it.
            if (event.getTag().equals("delete_account")) {
                final Context context = getContext();
                // Local cleanup runs only after the server reports that the deletion succeeded.
                SessionDAO.clearAccessToken(context);
                UserDAO.clearUser(context);
                FacebookHelper.logout();
                view.showDeleteAccountResult(event.getMessageModel());

            } else if (event.getTag().equals("accept_terms")) {
                view.showAcceptTermsResult(event.getMessageModel());
            }
        } else {
            // Any failure closes the screen, whichever request it came from.
            view.closeScreen();
        }
    }
}
