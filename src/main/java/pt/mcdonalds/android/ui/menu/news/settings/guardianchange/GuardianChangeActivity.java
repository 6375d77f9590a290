/*
 * Lets the user replace the guardian email on their profile. Typing drives the send button's
 * active state, and the debounced button and the keyboard Done action both end in submitEmail,
 * which trims and checks the text before handing it to GuardianPresenter. The presenter answers
 * through the GuardianView callbacks. The shared canSubmit flag lets one request through until
 * hideProgress or onResume resets it. On success the screen returns RESULT_OK with a message and
 * the new email to its caller and finishes, while every error path ends in the red warning dialog
 * built by showError(String, boolean).
 */
package pt.mcdonalds.android.ui.menu.news.settings.guardianchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import app.databinding2.ActivityGuardianChangeBinding;
import app.databinding2.SendCodeBinding;
import app.profile.settings.guardian.GuardianPresenter;
import app.profile.settings.guardian.GuardianView;
import app.ui.warning.SharedWarningDialogFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class GuardianChangeActivity extends ErrorHandlerActivity implements GuardianView, CleanableEditText.OnErrorClickListener
{
    /**
     * Assigned only in inflateContent from the inflated layout. onCreate reads it right after
     * super.onCreate, so the base class must have inflated the content by the time that call
     * returns.
     */
    public ActivityGuardianChangeBinding binding;

    /**
     * Created and attached in setupData; getPresenter hands this same instance to the base class.
     */
    public GuardianPresenter presenter;

    /**
     * Avoid overlap send button calls.
     */
    public AtomicBoolean canSubmit = new AtomicBoolean(true);

    /**
     * An click listener to avoid double taps.
     */
    public DebouncedClickListener sendClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // Same entry point as the keyboard Done action, so both paths share the empty check
            // and the canSubmit guard.
            submitEmail(GuardianChangeActivity.this);
        }
    };

    /**
     * Observe changes in text.
     */
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Activation follows the raw, untrimmed text, so a field holding only spaces still
            // lights the button; submitEmail then trims it to empty and shows the empty-email
            // warning instead of sending.
            binding.commonInput.sendButton.setActivated(!TextUtils.isEmpty(charSequence));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * For submit by keyboard ActionDone.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
        {
            // Only the Done action submits and returning true consumes it; any other action
            // returns false and is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                submitEmail(GuardianChangeActivity.this);

                return true;
            }

            return false;
        }
    };

    // --------------------------------------------------------------------------------------------------------------//
    // LIFECYCLE -----
    // --------------------------------------------------------------------------------------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is read right after this call, so the content must already be inflated and bound
        // when it returns.
        super.onCreate(savedInstanceState);
        //set background to gray
        setBackgroundColorRes(R.color.gray);
        //send analytics
        AnalyticsHelper.
                getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_settings_change_guardian_email));

        SendCodeBinding sendCode = binding.commonInput;
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        String topLabel = i18nManager.getLocalizedString(R.string.settings_guardian_change_top_label, R.string.i18n_settings_guardian_change_top_label);
        String sendButton = i18nManager.getLocalizedString(R.string.settings_guardian_change_send_text, R.string.i18n_settings_guardian_change_send_text);
        sendCode.topLabel.setText(topLabel);
        sendCode.passwordLayout.setHint(getString(R.string.settings_guardian_change_hint_label));
        sendCode.sendButton.setText(sendButton);
        // Starts inactive because the field starts empty; emailWatcher switches it on as soon as
        // any text appears.
        sendCode.sendButton.setActivated(false);
        sendCode.sendButton.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_white_text_button));
        sendCode.sendButton.setOnClickListener(sendClickListener);

        // getEditText may return null, so the input type and both listeners are attached only when
        // an EditText exists.
        EditText editor = sendCode.passwordLayout.getEditText();
        if (editor != null)
        {
            // The email variation keeps plain text input while asking the keyboard for an
            // email-friendly layout.
            editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editor.setOnEditorActionListener(editorActionListener);
            editor.addTextChangedListener(emailWatcher);
        }

        hideContent();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        EditText editor = binding.commonInput.passwordLayout.getEditText();
        if (editor != null)
        {
            // Detaches the same watcher instance that onCreate added.
            editor.removeTextChangedListener(emailWatcher);
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Reopens submission every time the screen resumes, so returning to it always allows a new
        // send.
        canSubmit.set(true);
    }

    // --------------------------------------------------------------------------------------------------------------/
    // ErrorHandlerActivity -----
    // --------------------------------------------------------------------------------------------------------------//

    @Override
    public Presenter getPresenter()
    {
        return presenter;
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_guardian_change;
    }

    @Override
    public void setupToolbar(Toolbar toolbar)
    {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        String text = i18nManager.getLocalizedString(R.string.toolbar_title_guardian_change, R.string.i18n_toolbar_title_guardian_change);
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
                    AppUtils.hideKeyboard(GuardianChangeActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    public void setupData()
    {
        presenter = new GuardianPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void setupViews()
    {

    }

    @Override
    public void showGuardianUpdated(UserModel userModel)
    {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        String text = i18nManager.getLocalizedString(R.string.settings_guardian_change_save_success_message, R.string.i18n_settings_guardian_change_save_success_message);
        Intent result = new Intent();
        // The caller reads these two extras: a localized success message and the guardian email
        // taken from the returned model, not from the input field.
        result.putExtra("RESULT_MESSAGE", text);
        result.putExtra("activity_result_bundle_new_guadian_email", userModel.getGuardianEmail());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void showEmptyState()
    {
        String text = I18nManager.getInstance(this).getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description);
        // false sends a null title to the dialog, so only the network error text is shown.
        showError(text, false);
    }

    @Override
    public View inflateContent(int layoutID)
    {
        contentStub.setLayoutResource(layoutID);
        // The stub inflates the layout chosen by getContentLayoutId, and binding is attached to
        // that view.
        View contentView = contentStub.inflate();

        //init binding
        binding = ActivityGuardianChangeBinding.bind(contentView);

        return contentView;
    }

    @Override
    public void showProgress()
    {
        binding.commonInput.sendButton.showLoading();
    }

    @Override
    public void hideProgress()
    {
        //reset canSubmit field
        canSubmit.set(true);

        // canSubmit is already true again when the loader stops, so the next tap can send a new
        // request.
        binding.commonInput.sendButton.hideLoading();
    }

    @Override
    public void start()
    {
        // The menu tab is opened only while the activity is resumed.
        if (isResumed())
        {
            openMenuTab();
        }
    }

    // --------------------------------------------------------------------------------------------------------------//
    // GuardianView -----
    // --------------------------------------------------------------------------------------------------------------//

    @Override
    public void showError(String error)
    {
        I18nManager i18nManager = I18nManager.getInstance(this);
        // Shows a fixed, localized generic message in the warning dialog with no title.
        showError(i18nManager.getLocalizedString(R.string.intro_recover_password_generic_error_message, R.string.i18n_intro_recover_password_generic_error_message), false);
    }

    @Override
    public void showFieldErrors(Map<String, String> fieldErrors)
    {
        // Each key names a server-side field, and only "email_tutor" maps to a layout here. For
        // {"email_tutor": "invalid", "other": "x"}, the email field shows "invalid" and "other" is
        // skipped because inputLayout stays null.
        for (String key : fieldErrors.keySet())
        {
            CustomTextInputLayout inputLayout = null;

            switch (key) {
                case "email_tutor":
                    inputLayout = binding.commonInput.passwordLayout;
            }

            if (inputLayout != null)
            {
                inputLayout.setError(fieldErrors.get(key));
                // Tapping the error then opens it in the dialog through onErrorClickListener.
                inputLayout.setOnErrorClickListener(this);
            }
        }
    }

    @Override
    public void showGuardianError(String message)
    {
        // The presenter's message is shown with the warning title.
        showError(message, true);
    }

    // --------------------------------------------------------------------------------------------------------------//
    // CleanableEditText -----
    // --------------------------------------------------------------------------------------------------------------//

    @Override
    public void onErrorClickListener(CharSequence alert)
    {
        // true puts the warning title on the dialog above the tapped error text.
        showError(String.valueOf(alert), true);
    }

    // --------------------------------------------------------------------------------------------------------------//
    // OTHER -----
    // --------------------------------------------------------------------------------------------------------------//

    public static void submitEmail(GuardianChangeActivity activity)
    {
        String email = String.valueOf(activity.binding.commonInput.passwordLayout.getText()).trim();

        //hide keyboard
        View current = activity.getCurrentFocus();
        if (current != null)
        {
            AppUtils.hideKeyboardIfFocused(current);
            // Focus moves to focusHolder so the field loses focus once the keyboard closes.
            activity.binding.focusHolder.requestFocus();
        }

        if (!TextUtils.isEmpty(email))
        {
            // getAndSet(false) returns true only for the first call since the last reset. With two
            // quick submits, the first reads true and flips the flag, the second reads false and
            // sends nothing.
            if (activity.canSubmit.getAndSet(false))
            {
                activity.presenter.updateGuardian(email);
            }
        }
        else
        {
            String errorMsg = FacebookHelper.getI18nManager(activity).getLocalizedString(R.string.settings_guardian_change_save_error_empty_warning
                    , R.string.i18n_settings_guardian_change_save_error_empty_warning);
            // Empty input never reaches the presenter; the warning is shown with its title.
            activity.showError(errorMsg, true);
        }
    }

    public final void showError(String error, boolean isHtml)
    {
        String title = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.settings_guardian_change_error_warning_title
                , R.string.i18n_settings_guardian_change_error_warning_title);

        // The flag only decides whether the title is passed. For example, false passes null, and
        // true passes the localized error title.
        String htmlTitle = isHtml ? title : null;

        SharedWarningDialogFragment dialog = SharedWarningDialogFragment.newInstanceWithoutImage(htmlTitle, R.color.red, error, false, getString(R.string.ok),
                null, "GuardianChangeActivity:ERROR", "GuardianChangeActivity");
        // Every error dialog from this screen uses the same tag.
        dialog.show(getSupportFragmentManager(), "GuardianChangeActivity:ERROR");
    }
}
