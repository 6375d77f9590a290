/*
 * Lets the user recover a password by phone number, using one input field prefilled from the
 * INPUT_TELEPHONE extra and a send button. The send button and the editor action are wired to
 * listener classes, and submitPhone checks the field and, if no request is pending, asks the
 * RecoverPasswordPresenter to recover. The presenter answers through the view methods here:
 * loading on the button, error dialogs, per-field errors, or onRecoverSuccess, which closes with
 * RESULT_OK. The requestAllowed flag is shared state that blocks a second submit while one is
 * pending.
 */
package pt.mcdonalds.android.ui.intro.recover;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.SingleInputBaseBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.ui.intro.recover.RecoverPasswordClickListener;
import app.ui.intro.recover.RecoverPasswordEditorListener;
import app.ui.intro.recover.RecoverPasswordPresenter;
import app.ui.intro.recover.RecoverPasswordView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class RecoverPasswordActivity extends ErrorHandlerActivity implements RecoverPasswordView,
        CleanableEditText.OnErrorClickListener {

    private static final String ERROR_DIALOG = "RecoverPasswordActivity:Error";

    /**
     * Intent extra key read in setupViews for the phone number to prefill.
     */
    private static final String INPUT_TELEPHONE_KEY = "INPUT_TELEPHONE";

    /**
     * Starts true. submitPhone flips it to false when it sends a request, and hideLoading or
     * onResume set it back to true, which allows another submission.
     */
    public AtomicBoolean requestAllowed = new AtomicBoolean(true);
    public String telephone;

    public SingleInputBaseBinding binding;

    public RecoverPasswordPresenter presenter;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            // Not implemented
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            // Runs on every edit, so the send button's activated state follows the field: it is
            // activated while the trimmed text is empty and not activated otherwise.
            final boolean isEmpty = isPhoneFieldEmpty();
            binding.inputLayout.sendButton.setActivated(isEmpty);
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Not Implemented
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_recover_password;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.common_toolbar;
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        setToolbarTitle(I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_title_message,
                R.string.i18n_intro_recover_password_title_message));
        setToolbarTitleColor(R.color.white);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        AppUtils.closeKeyboard(RecoverPasswordActivity.this);
                        RecoverPasswordActivity.this.onBackPressed();
                    }
                }
        );
    }

    @Override
    public void showEmptyState() {
        showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.network_error_description,
                R.string.i18n_network_error_description));
    }

    @Override
    public View inflateContent(final int layoutId) {
        // The layout is inflated into contentStub and bound here. onCreate uses binding right
        // after super.onCreate, so binding must be assigned by then.
        contentStub.setLayoutResource(layoutId);
        final View rootView = contentStub.inflate();
        binding = DataBindingUtil.bind(rootView);
        return rootView;
    }

    @Override
    public void showLoading() {
        binding.inputLayout.sendButton.showLoading();
    }

    @Override
    public void hideLoading() {
        // Resetting the flag lets the user submit again once a request has stopped loading.
        requestAllowed.set(true);
        binding.inputLayout.sendButton.hideLoading();
    }

    @Override
    public void setupViews() {
        final Bundle extras = getIntent().getExtras();
        // If the extras are missing or empty, telephone keeps its previous value.
        if (extras != null && !extras.isEmpty()) {
            telephone = extras.getString(INPUT_TELEPHONE_KEY);
        }
    }

    @Override
    public void setupData() {
        presenter = new RecoverPasswordPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_lanmenex_login_recover));
        final EditText editText = binding.inputLayout.passwordLayout.getEditText();
        if (editText != null) {
            // The watcher is added before setText, so prefilling the phone also runs
            // onTextChanged.
            editText.addTextChangedListener(textWatcher);
            editText.setOnEditorActionListener(new RecoverPasswordEditorListener(this));
            editText.setText(telephone);
        }

        binding.inputLayout.sendButton.setOnClickListener(new RecoverPasswordClickListener(this));
        // Sets the button's initial activated state directly from the current field content.
        binding.inputLayout.sendButton.setActivated(isPhoneFieldEmpty());

        hideContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen allows a new submission even if hideLoading was not called for
        // an earlier request.
        requestAllowed.set(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final EditText editText = binding.inputLayout.passwordLayout.getEditText();
        if (editText != null) {
            // Detaches the watcher and the editor listener, which was created with this activity,
            // when the activity is destroyed.
            editText.removeTextChangedListener(textWatcher);
            editText.setOnEditorActionListener(null);
        }
    }

    @Override
    public void onErrorClickListener(final CharSequence errorText) {
        showErrorDialog(String.valueOf(errorText));
    }

    public final void showErrorDialog(final String text) {
        final SharedWarningDialogFragment dialogFragment =
                SharedWarningDialogFragment.newInstanceWithoutImage(null, 0, text, false, getString(R.string.ok),
                        null, ERROR_DIALOG, "RecoverPasswordActivity");

        dialogFragment.show(getSupportFragmentManager(), ERROR_DIALOG);
    }

    public final boolean isPhoneFieldEmpty() {
        // The text is trimmed before the check, so a field holding only spaces, for example "  ",
        // counts as empty.
        final String phoneNumber = String.valueOf(binding.inputLayout.passwordLayout.getText()).trim();
        return TextUtils.isEmpty(phoneNumber);
    }

    @Override
    public void showError(final String error) {
        showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_generic_error_message,R.string.i18n_intro_recover_password_generic_error_message));
    }

    @Override
    public void showErrorMessage(String error) {
        final String genericError =
                I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_recover_error_message,
                        R.string.i18n_intro_recover_password_recover_error_message);
        // A non-empty message is shown as it is, and null or "" falls back to the localized
        // recover error.
        if (!TextUtils.isEmpty(error)) {
            showErrorDialog(error);
        } else {
            showErrorDialog(genericError);
        }
    }

    @Override
    public void onRecoverSuccess() {
        AppUtils.closeKeyboard(this);
        setResult(RESULT_OK);
        overridePendingTransition(R.anim.open_right_main_activity, R.anim.close_right_next_activity);
        finish();
    }

    @Override
    public void showFieldErrors(Map<String, String> fieldErrors) {
        // Each key is mapped to a field. Only "telemovel" resolves to index 0, the phone input;
        // any other key gets -1, leaves field null and is skipped. For example, {telemovel:
        // "Invalid", email: "x"} marks only the phone field.
        for (String key : fieldErrors.keySet()) {
            int index = 0;
            switch (key){
                case "telemovel":
                    index = 0;
                    break;
                default:
                    index = -1;
                    break;
            }

            CustomTextInputLayout field = null;
            switch (index){
                case 0:
                    field = binding.inputLayout.passwordLayout;
                    break;
            }

            if (field != null) {
                field.setError(fieldErrors.get(key));
                // Registering this activity makes a tap on the error text open that text in a
                // dialog through onErrorClickListener.
                field.setOnErrorClickListener(this);
            }

        }
    }

    public static void submitPhone(final RecoverPasswordActivity activity) {
        // The untrimmed text is what gets sent, while the emptiness check trims, so the number
        // sent keeps any surrounding spaces.
        String phoneNumber = String.valueOf(activity.binding.inputLayout.passwordLayout.getText());

        // An empty or blank field shows a dialog with a red title and sends nothing, leaving
        // requestAllowed unchanged.
        if (activity.isPhoneFieldEmpty()) {
            final I18nManager i18n = FacebookHelper.getI18nManager(activity);
            final SharedWarningDialogFragment dialogFragment =
                    SharedWarningDialogFragment.newInstanceWithoutImage(
                            i18n.getLocalizedString(R.string.intro_recover_password_error_empty_phone_title_message, R.string.i18n_intro_recover_password_error_empty_phone_title_message),
                            R.color.red,
                            i18n.getLocalizedString(R.string.intro_recover_password_error_empty_phone_description_message, R.string.i18n_intro_recover_password_error_empty_phone_description_message),
                            false,
                            i18n.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text),
                            null,
                            ERROR_DIALOG,
                            "RecoverPasswordActivity");

            dialogFragment.show(activity.getSupportFragmentManager(), ERROR_DIALOG);
        } else if(activity.requestAllowed.getAndSet(false)) {
            // getAndSet returns the old value and clears it atomically. The first tap sees true
            // and sends; a second tap before hideLoading sees false and does nothing.
            activity.presenter.recoverPassword(phoneNumber);
        }
    }
}
