/*
 * Changes the account password from two fields, old and new, sending both to
 * PasswordChangePresenter, which answers through the PasswordChangeView callbacks. The save
 * button's click listener and the two text watchers are separate classes built around this
 * activity. The watcher instances are kept in fields so onDestroy can detach the same objects.
 * canSubmit lets one request through until hideProgress or onResume resets it. Success returns
 * RESULT_OK with a localized message and finishes. Failures go either to a titled red warning
 * dialog (showEmptyWarning) or to an untitled one (showErrorDialog), depending on the callback.
 */
package pt.mcdonalds.android.ui.menu.news.settings.passwordchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.PasswordChangeBinding;
import app.profile.settings.password.PasswordActivationWatcher;
import app.profile.settings.password.PasswordChangeClickListener;
import app.profile.settings.password.PasswordChangePresenter;
import app.profile.settings.password.PasswordChangeView;
import app.profile.settings.password.PasswordEditorWatcher;
import app.ui.warning.SharedWarningDialogFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class PasswordChangeActivity extends ErrorHandlerActivity implements PasswordChangeView, CleanableEditText.OnErrorClickListener
{
    /**
     * Avoid overlap send button calls.
     */
    public AtomicBoolean canSubmit = new AtomicBoolean(true);

    //observer watch text changes
    public TextWatcher oldPasswordWatcher;
    /**
     * Kept so onDestroy can remove the exact watcher objects that onCreate added. Each stays null
     * when its EditText is missing.
     */
    public TextWatcher newPasswordWatcher;

    //binding to layout views
    public PasswordChangeBinding binding;

    /**
     * Built and attached in setupData and handed to the base class by getPresenter.
     */
    public PasswordChangePresenter presenter;

    @Override
    public void logScreenName()
    {
        super.logScreenName();
        submitPasswords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // binding is assigned only in inflateContent. When it is still null, all view wiring and
        // analytics are skipped and only hideContent runs.
        if (binding != null)
        {
            //set background to gray
            setBackgroundColorRes(R.color.gray);
            //send analytics
            AnalyticsHelper.
                    getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_settings_change_password));

            //onClick listener
            binding.saveButton.setOnClickListener(new PasswordChangeClickListener(this));
            //set as active only when both fields are filled
            binding.saveButton.setActivated(hasRequiredFields());
            //set text color state list
            binding.saveButton.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_white_text_button));

            //add watcher to editText
            EditText oldEditText = binding.oldPasswordText.getEditText();
            if (oldEditText != null)
            {
                // Each field gets its own watcher class: the old-password field a
                // PasswordActivationWatcher, the new-password field a PasswordEditorWatcher.
                oldPasswordWatcher = new PasswordActivationWatcher(this);
                oldEditText.addTextChangedListener(oldPasswordWatcher);
            }
            //add watcher to editText
            EditText newEditText = binding.newPasswordText.getEditText();
            if (newEditText != null)
            {
                newPasswordWatcher = new PasswordEditorWatcher(this);
                // Listeners are attached only to an EditText that exists; getEditText may return
                // null.
                newEditText.addTextChangedListener(newPasswordWatcher);
            }
        }

        hideContent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        EditText oldEditText = binding.oldPasswordText.getEditText();
        if (oldEditText != null)
        {
            oldEditText.removeTextChangedListener(oldPasswordWatcher);
        }

        EditText newEditText = binding.newPasswordText.getEditText();
        if (newEditText != null)
        {
            newEditText.removeTextChangedListener(newPasswordWatcher);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reopens submission every time the screen resumes, so returning to it always allows a new
        // save.
        canSubmit.set(true);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        String text = i18nManager.getLocalizedString(R.string.toolbar_title_password_change, R.string.i18n_toolbar_title_password_change);
        setToolbarTitle(text);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // Stops a later tap from calling finish again once the activity is already
                // finishing.
                if (!isFinishing())
                {
                    AppUtils.hideKeyboard(PasswordChangeActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_password_change;
    }

    @Override
    public void setupViews()
    {

    }

    @Override
    public void setupData()
    {
        presenter = new PasswordChangePresenter(this);
        presenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showEmptyState()
    {
        String defaultMessage = I18nManager.getInstance(this).getLocalizedString(R.string.network_error_description,
                R.string.i18n_network_error_description);
        // Network failures use the titled warning dialog rather than the plain error dialog.
        showEmptyWarning(defaultMessage);
    }

    @Override
    public View inflateContent(int layoutID)
    {
        contentStub.setLayoutResource(layoutID);
        // The stub inflates the layout from getContentLayoutId, and binding must be set here
        // before onCreate's wiring can run.
        View contentView = contentStub.inflate();
        //init binding
        binding = PasswordChangeBinding.bind(contentView);

        return contentView;
    }

    @Override
    public void showProgress()
    {
        binding.saveButton.showLoading();
    }

    @Override
    public void hideProgress()
    {
        //reset canSubmit field
        canSubmit.set(true);
        // canSubmit is true again before the loader hides, so the next tap can send.
        binding.saveButton.hideLoading();
    }

    @Override
    public void start() {
        // The menu tab is opened only while the activity is resumed.
        if (isResumed()) {
            openMenuTab();
        }
    }

    // --------------------------------------------------------------------------------------------------------------//
    // PUBLIC METHODS -----
    // --------------------------------------------------------------------------------------------------------------//

    @Override
    public void showPasswordChanged(SessionModel sessionModel) {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        String text = i18nManager.getLocalizedString(R.string.password_change_save_success_warning, R.string.i18n_password_change_save_success_warning);
        Intent result = new Intent();
        // Only the localized message goes back to the caller; the SessionModel is not read here.
        result.putExtra("RESULT_MESSAGE", text);

        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void showErrorMessage(String errorMsg)
    {
        // A null or empty message falls back to the generic save-failure text. For example, ""
        // shows the localized failure warning, while "Wrong password" is shown as given.
        if (!TextUtils.isEmpty(errorMsg))
        {
            showErrorDialog(errorMsg);
        }
        else
        {
            I18nManager i18nManager = I18nManager.getInstance(this);
            String defaultMessage = i18nManager.getLocalizedString(R.string.password_change_save_failure_warning,
                    R.string.i18n_password_change_save_failure_warning);
            showErrorDialog(defaultMessage);
        }
    }

    @Override
    public void showError(String error)
    {
        I18nManager i18nManager = I18nManager.getInstance(this);
        // Shows a fixed, localized generic message in the titled warning dialog.
        showEmptyWarning(i18nManager.getLocalizedString(R.string.intro_recover_password_generic_error_message, R.string.i18n_intro_recover_password_generic_error_message));
    }

    @Override
    public void showFieldErrors(Map<String, String> fieldErrors)
    {
        // Two server keys are mapped: "password_atual" to the old-password field and "password" to
        // the new one. The breaks keep a match from falling into the next case, and any other key
        // leaves inputLayout null and is skipped.
        for (String key : fieldErrors.keySet())
        {
            CustomTextInputLayout inputLayout = null;

            switch (key) {
                case "password_atual":              //error with old password
                    inputLayout = binding.oldPasswordText;
                    break;
                case "password":                    //error with new password
                    inputLayout = binding.newPasswordText;
                    break;
            }

            if (inputLayout != null) {
                inputLayout.setError(fieldErrors.get(key));
                // Tapping the error then opens it in the plain dialog through
                // onErrorClickListener.
                inputLayout.setOnErrorClickListener(this);
            }
        }
    }

    // --------------------------------------------------------------------------------------------------------------//
    // CleanableEditText -----
    // --------------------------------------------------------------------------------------------------------------//

    @Override
    public void onErrorClickListener(CharSequence alert)
    {
        // The tapped error text is shown without a title.
        showErrorDialog(String.valueOf(alert));
    }

    // --------------------------------------------------------------------------------------------------------------//
    // PRIVATE METHODS -----
    // --------------------------------------------------------------------------------------------------------------//

    public static void onEditorSubmit(PasswordChangeActivity activity)
    {
        // A static bridge so the editor listener shares the same submit path as the save button.
        activity.submitPasswords();
    }

    public final TextView.OnEditorActionListener createEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits and returning true consumes it; other actions
                // return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    onEditorSubmit(PasswordChangeActivity.this);
                    return true;
                }
                return false;
            }
        };
    }

    public final boolean hasRequiredFields() {
        String oldPassword = String.valueOf(binding.oldPasswordText.getText());
        String newPassword = String.valueOf(binding.newPasswordText.getText());

        // True only when both fields hold at least one character. Nothing is trimmed, so a field
        // of spaces counts as filled.
        return (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword));
    }

    public final void showErrorDialog(String error)
    {
        // A plain dialog with no title or colour, unlike showEmptyWarning, though both use the
        // same tag.
        SharedWarningDialogFragment dialog = SharedWarningDialogFragment.newInstanceSimple(error, false, getString(R.string.ok),
                "PasswordChangeActivity:ERROR", "PasswordChangeActivity");
        dialog.show(getSupportFragmentManager(), "PasswordChangeActivity:ERROR");
    }

    public final void showEmptyWarning(String warning)
    {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        String title = i18nManager.getLocalizedString(R.string.password_change_save_empty_warning_title, R.string.i18n_password_change_save_empty_warning_title);

        // Every message routed here gets the red, titled layout, whether it is an empty-field,
        // network or generic error.
        SharedWarningDialogFragment dialog = SharedWarningDialogFragment.newInstanceWithoutImage(title, R.color.red, warning, false, getString(R.string.ok),
                null, "PasswordChangeActivity:ERROR", "PasswordChangeActivity");
        dialog.show(getSupportFragmentManager(), "PasswordChangeActivity:ERROR");
    }

    public final void submitPasswords()
    {
        // Both texts are read before focus moves away and are sent exactly as typed, without
        // trimming.
        String oldPassword = String.valueOf(binding.oldPasswordText.getText());
        String newPassword = String.valueOf(binding.newPasswordText.getText());

        //hide keyboard
        View current = getCurrentFocus();
        if (current != null) {
            AppUtils.hideKeyboardIfFocused(current);
            // Focus moves to focusHolder so neither password field keeps focus after the keyboard
            // closes.
            binding.focusHolder.requestFocus();
        }

        //check if fields were filled
        if (hasRequiredFields()) {
            // getAndSet(false) lets only the first call since the last reset reach the presenter.
            // A second tap before hideProgress or onResume reads false and sends nothing.
            if (canSubmit.getAndSet(false)) {
                presenter.changePassword(oldPassword, newPassword);
            }
        } else {
            //show dialog if fields are empty
            String text = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.password_change_save_empty_warning_description,
                    R.string.i18n_password_change_save_empty_warning_description);
            // With either field empty, nothing reaches the presenter and the titled empty-fields
            // warning is shown instead.
            showEmptyWarning(text);
        }
    }
}
