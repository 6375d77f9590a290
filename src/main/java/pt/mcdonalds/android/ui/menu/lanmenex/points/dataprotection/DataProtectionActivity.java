/*
 * Runs a screen where a signed-in user can ask for their account data to be exported, ported or
 * forgotten, with each request behind a confirmation dialog. A click on a button shows a localized
 * question with a tag. The dialog's OK press returns through handleWarningButton, which matches
 * that tag and this activity's sender name, shows loading and calls the matching AccountPresenter
 * request. The success callbacks hide the content and show the returned message in a titled
 * dialog, and a failure brings the content back with a generic error dialog. onCreate reads
 * binding right after super.onCreate, so the base class must have inflated the content through
 * inflateContent by then.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.dataprotection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.dao.SessionDAO;
import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.DataProtectionBindingBase;
import app.ui.warning.SharedWarningDialogFragment;
import app.ui.account.AccountNavigator;
import app.ui.account.AccountPresenter;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;

public class DataProtectionActivity extends ErrorHandlerActivity implements AccountNavigator, View.OnClickListener {

    /**
     * Created in setupData and handed to the base class through getPresenter. Every export, port
     * and delete request goes through this presenter.
     */
    public AccountPresenter presenter;
    /**
     * Assigned only in inflateContent, so it stays null until the content stub has been inflated.
     */
    public DataProtectionBindingBase binding;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupData() {
        presenter = new AccountPresenter(this);
        // Attaches this activity as the navigator view, so the presenter has a target for the
        // onXxxSuccess and onRequestFailed callbacks below.
        presenter.attachView((AccountNavigator) this);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_data_protection;
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // Routes the toolbar arrow through onBackPressed, so the arrow and the system back button
        // leave the screen the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        setToolbarTitle(i18nManager.getLocalizedString(R.string.toolbar_title_data_protection, R.string.i18n_toolbar_title_data_protection));
    }

    /**
     * On session expiry a user who is still logged in is logged out.
     */
    @Override
    public void start() {
        // Logs out only when an access token is present, so a screen that is already signed out is
        // not sent to the menu again.
        if (isLoggedIn()) {
            logout();
        }
    }

    public final boolean isLoggedIn() {
        // Logged-in state here depends only on whether SessionDAO holds an access token for this
        // context.
        return SessionDAO.hasAccessToken(this);
    }

    /**
     * Ends the session on this device and leaves for the menu.
     */
    public final void logout() {
        presenter.initStorage(this);
        FacebookHelper.logout();
        // Navigation comes last, after both sign-out steps have run.
        openMenuTab();
    }

    @Override
    public View inflateContent(int layoutRes) {
        // Fills the stub with the layout from getContentLayoutId and binds the inflated root,
        // which is the only place binding gets its value.
        contentStub.setLayoutResource(layoutRes);
        final View content = contentStub.inflate();

        binding = DataProtectionBindingBase.bind(content);

        return content;
    }

    /**
     * The tag is used both as the fragment tag and as the dialog tag that comes back to
     * handleWarningButton. The fixed sender string lets that method ignore dialogs raised by other
     * screens.
     */
    public final void showConfirmDialog(final String message, final String tag) {
        final SharedWarningDialogFragment sharedWarningDialogFragment =
                SharedWarningDialogFragment.newInstanceWithImage(
                        message,
                        true,
                        0,
                        I18nManager.getInstance(this).getLocalizedString(pt.mcdonalds.R.string.gdpr_terms_and_conditions_continue_button_text,
                                R.string.i18n_gdpr_terms_and_conditions_continue_button_text),
                        I18nManager.getInstance(this).getLocalizedString(pt.mcdonalds.R.string.gdpr_terms_and_conditions_cancel_button_text,
                                R.string.i18n_gdpr_terms_and_conditions_cancel_button_text),
                        tag,
                        "DataProtectionActivity"
                );

        sharedWarningDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to a question and a tag. The tag must match a case in
        // handleWarningButton, or confirming falls to action -1 and does nothing.
        switch (view.getId()) {
            case R.id.data_protection_export_button:
                showConfirmDialog(
                        I18nManager.getInstance(this).getLocalizedString(R.string.data_protection_popup_export_question_text,
                                R.string.i18n_data_protection_popup_export_question_text),
                        "ExportAccount"

                );
                break;
            case R.id.data_protection_forget_button:
                showConfirmDialog(
                        I18nManager.getInstance(this).getLocalizedString(R.string.data_protection_popup_forget_question_text,
                                R.string.i18n_data_protection_popup_forget_question_text),
                        "ForgetAccount"
                );
                break;
            case R.id.data_protection_port_button:
                showConfirmDialog(
                        I18nManager.getInstance(this).getLocalizedString(R.string.data_protection_popup_port_question_text,
                                R.string.i18n_data_protection_popup_port_question_text),
                        "PortAccount"
                );
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackgroundColorRes(pt.mcdonalds.R.color.gray);

        // Content starts hidden. In this class only onRequestFailed makes it visible again.
        hideContent();

        binding.section.setOnClickListener(this);
        binding.container.setOnClickListener(this);
        binding.footer.setOnClickListener(this);
    }

    @Override
    public void onRequestFailed() {
        // Shows the content again so the user can retry. The "GenericError" tag has no case in
        // handleWarningButton, so OK only closes the dialog.
        setContentVisible(true);
        int errorMessageTag = R.string.gdpr_generic_error;
        int errorMessageTagI18n = R.string.i18n_gdpr_generic_error;
        final SharedWarningDialogFragment sharedWarningDialogFragment = SharedWarningDialogFragment.newInstanceSimple(
                I18nManager.getInstance(this).getLocalizedString(errorMessageTag, errorMessageTagI18n),
                false,
                getString(pt.mcdonalds.R.string.ok),
                "GenericError",
                "DataProtectionActivity"
        );
        sharedWarningDialogFragment.show(getSupportFragmentManager(), "GenericError");
    }

    @Override
    public void handleWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {
        // Only OK presses on dialogs this activity created are acted on. Cancel presses and other
        // senders fall through untouched.
        if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON &&
                TextUtils.equals("DataProtectionActivity", sender)) {

            final int action;
            // Works in two steps, from tag to action code and from action code to request. For
            // example, "ForgetAccount" becomes 0, which shows loading and calls deleteAccount.
            // "ExportSuccess" and "PortSuccess" become -1 and have no case.
            switch (tag) {
                case "ExportAccount":
                    action = 1;
                    break;
                case "PortAccount":
                    action = 2;
                    break;
                case "ForgetAccount":
                    action = 0;
                    break;
                case "DeletedSuccess":
                    action = 3;
                    break;
                default:
                    action = -1;
                    break;
            }

            switch (action) {
                case 0: //ForgetAccount
                    showLoading();
                    presenter.deleteAccount();
                    break;
                case 1: //ExportAccount
                    showLoading();
                    presenter.exportAccount();
                    break;
                case 2: //PortAccount
                    showLoading();
                    presenter.portAccount();
                    break;
                // "DeletedSuccess" is the tag of the dialog that onDeleteAccountSuccess shows, so
                // confirming a completed forget request ends the local session.
                case 3:
                    if (isLoggedIn()) {
                        logout();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a red-titled dialog with an OK label. It passes an empty string where
     * showConfirmDialog passes its cancel label. The tag is routed back to handleWarningButton.
     */
    public final void showErrorDialog(String title, final String message, final String tag) {
        final SharedWarningDialogFragment sharedWarningDialogFragment = SharedWarningDialogFragment.newInstance(
                title,
                R.color.red,
                message,
                false,
                0,
                getString(pt.mcdonalds.R.string.ok),
                "",
                tag,
                "DataProtectionActivity"
        );
        sharedWarningDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onDeleteAccountSuccess(final SimpleMessageModel result) {
        // Hides the content behind the result dialog. The body text comes straight from the
        // returned message, so result and its message must be non-null.
        setContentVisible(false);
        showErrorDialog(
                I18nManager.getInstance(this).getLocalizedString(R.string.data_protection_popup_account_disabled_title, R.string.i18n_data_protection_popup_account_disabled_title),
                result.getMessage().getBody(),
                "DeletedSuccess"
        );
    }

    @Override
    public void onExportAccountSuccess(final SimpleMessageModel result) {
        // Same pattern as the delete result. Its "ExportSuccess" tag maps to -1, so OK only closes
        // the dialog.
        setContentVisible(false);
        showErrorDialog(
                I18nManager.getInstance(this).getLocalizedString(R.string.data_protection_popup_account_exported_title, R.string.i18n_data_protection_popup_account_exported_title),
                result.getMessage().getBody(),
                "ExportSuccess"
        );
    }

    @Override
    public void onPortAccountSuccess(final SimpleMessageModel result) {
        // Same pattern again. "PortSuccess" has no action either, so the user stays on the hidden
        // screen after OK.
        setContentVisible(false);
        showErrorDialog(
                I18nManager.getInstance(this).getLocalizedString(R.string.data_protection_popup_account_ported_title, R.string.i18n_data_protection_popup_account_ported_title),
                result.getMessage().getBody(),
                "PortSuccess"
        );
    }
}
