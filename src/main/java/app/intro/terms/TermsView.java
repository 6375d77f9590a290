/*
 * Screen callbacks used by TermsPresenter: showing the terms HTML, the results of accepting terms
 * or deleting the account, passed-on dialog button presses, and closing.
 */
package app.intro.terms;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.HtmlModel;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;

public interface TermsView extends BaseView {
    void showHtml(HtmlModel model);
    void showAcceptTermsResult(SimpleMessageModel model);
    void showDeleteAccountResult(SimpleMessageModel model);
    /**
     * Receives every field of a dialog button event, so the screen can tell which dialog, sender
     * and button were involved.
     */
    void showSharedWarningDialog(final SharedWarningDialogButtonPressedEvent.Button button,
                                 final String tag, final String sender, final Object data);
    void closeScreen();
}
