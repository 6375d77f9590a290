/*
 * Lets the user type a code and redeem it. `onCreate` fills the localized labels, wires the send
 * button to a `RedeemClickListener`, and keeps the button activated only while the trimmed input
 * is non-empty. `submit` hides the keyboard, rejects an empty code with a warning, and otherwise
 * passes the trimmed code to the presenter. The presenter reports back through `showRedeemError`,
 * `showFieldErrors` or `showRedeemSuccess`. All dialogs share the callback tag
 * `"CodeRedeemActivity"`, so their button presses come back through `onSharedWarningButton`, where
 * only the success dialog finishes the screen. The text watcher added in `onCreate` is removed in
 * `onDestroy`.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.redeem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.Map;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.ActivityCodeRedeemBinding;
import app.databinding2.SendCodeBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.presenter.redeem.CodeRedeemPresenter;
import app.presenter.redeem.CodeRedeemView;
import app.presenter.redeem.RedeemClickListener;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.UpdateInfoModel;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class CodeRedeemActivity extends ErrorHandlerActivity implements CodeRedeemView,
        CleanableEditText.OnErrorClickListener {

    public CodeRedeemPresenter presenter;

    public ActivityCodeRedeemBinding binding;

    // Used by the send button's click listener
    public static void submit(CodeRedeemActivity activity) {
        // Delegates to the instance `submit`, which does the validation and the presenter call.
        activity.submit();
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        final String text = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.toolbar_title_code_redeem,
                R.string.i18n_toolbar_title_code_redeem);
        setToolbarTitle(text);
    }

    @Override
    public void setupData() {
        presenter = new CodeRedeemPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_code_redeem;
    }

    @Override
    public void logScreenName() {
        super.logScreenName();
        submit();
    }

    @Override
    public View inflateContent(int resourceId) {
        contentStub.setLayoutResource(resourceId);
        final View stubView = contentStub.inflate();
        binding = ActivityCodeRedeemBinding.bind(stubView);
        return stubView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `binding` must already be set by `inflateContent` during `super.onCreate`, because it is
        // read right here.
        final SendCodeBinding codeBinding = binding.codeInclude;
        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);

        codeBinding.topLabel.setText(getString(R.string.code_redeem_top_label),
                i18nManager.getLocalizedString(R.string.code_redeem_top_label,
                        R.string.i18n_code_redeem_top_label));
        codeBinding.passwordLayout.setHint(i18nManager.getLocalizedString(R.string.code_redeem_input_hint,
                R.string.i18n_code_redeem_input_hint));
        codeBinding.sendButton.setText(i18nManager.getLocalizedString(R.string.code_redeem_send_btn,
                R.string.i18n_code_redeem_send_btn));

        codeBinding.sendButton.setOnClickListener(new RedeemClickListener(this));
        // The initial activated state reflects the current input; after that, `textWatcher` keeps
        // it in sync on every text change.
        codeBinding.sendButton.setActivated(hasInput());
        codeBinding.sendButton.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_white_text_button));

        final EditText customEditText = codeBinding.passwordLayout.getEditText();
        // `getEditText` may return null; then no input type or watcher is set, and the button
        // keeps its initial state.
        if (customEditText != null) {
            // The field is set to plain text input.
            customEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            customEditText.addTextChangedListener(textWatcher);
        }

        setBackgroundColorRes(R.color.gray);
        hideContent();
    }

    @Override
    public void showRedeemError(final String error) {
        final String title = I18nManager.getInstance(this).getLocalizedString(R.string.code_redeem_error_title,
                R.string.i18n_code_redeem_error_title);
        // `TextUtils.isEmpty` covers both null and "", so either case falls back to the localized
        // default error message.
        if (!TextUtils.isEmpty(error)) {
            showColoredDialog(title, R.color.red, error);
        } else {
            showColoredDialog(title, R.color.red, I18nManager.getInstance(this).getLocalizedString(R.string.code_redeem_error_message,
                    R.string.i18n_code_redeem_error_message));
        }
        hideContent();
    }

    @Override
    public void showFieldErrors(@NonNull final Map<String, String> errors) {
        // Only the "codigo" field has an input on this screen
        for (String key : errors.keySet()) {
            CustomTextInputLayout view = null;
            switch (key) {
                case "codigo":
                    view = binding.codeInclude.passwordLayout;
                    break;
            }
            if (view != null) {
                // Shows the field's error message and makes the error clickable, so a tap opens it
                // in a dialog through `onErrorClickListener`.
                view.setError(errors.get(key));
                view.setOnErrorClickListener(this);
            }
        }
    }

    @Override
    public void onErrorClickListener(CharSequence error) {
        // `String.valueOf` turns a null error into the text "null" instead of failing.
        showErrorDialog(String.valueOf(error));
    }

    @Override
    public void showRedeemSuccess(@Nullable final UpdateInfoModel updateInfo) {
        // Without update info, the success message goes back to the caller under `RESULT_MESSAGE`
        // with `RESULT_OK`, and the screen closes at once.
        if (updateInfo == null) {
            final Intent resultIntent = new Intent();
            resultIntent.putExtra("RESULT_MESSAGE", I18nManager.getInstance(this).getLocalizedString(R.string.code_redeem_success_message_default,
                    R.string.i18n_code_redeem_success_message_default));
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            hideContent();
            // With update info, a green dialog shows its title and body; the screen stays open
            // until the dialog's button reaches `onSharedWarningButton`.
            SharedWarningDialogFragment.newInstanceWithoutImage(updateInfo.getTitle(), R.color.green,
                    updateInfo.getBody(), false, getString(R.string.ok),
                    null, "CodeRedeemActivity:SUCCESS", "CodeRedeemActivity")
                    .show(getSupportFragmentManager(), "CodeRedeemActivity:SUCCESS");
        }
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSharedWarningButton(@NonNull SharedWarningDialogButtonPressedEvent.Button button, @NonNull String dialogTag, @NonNull String callbackTag) {
        // Only events carrying this screen's callback tag are handled, and only the success dialog
        // closes the screen; error dialog buttons do nothing here.
        if (TextUtils.equals("CodeRedeemActivity", callbackTag)) {
            switch (dialogTag) {
                case "CodeRedeemActivity:SUCCESS":
                    finish();
                    break;
            }
        }
    }

    public final boolean hasInput() {
        // Whitespace-only input counts as empty; for example, "  " trims to "".
        return !TextUtils.isEmpty(String.valueOf(binding.codeInclude.passwordLayout.getText()).trim());
    }

    /**
     * Kept in a field so the same instance added in `onCreate` can be removed in `onDestroy`.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-evaluates on every edit, so the button turns on with the first non-blank
            // character and off when the field is cleared or only blanks remain.
            binding.codeInclude.sendButton.setActivated(hasInput());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same watcher instance that was added, but only when the edit text exists, as
        // in `onCreate`.
        final EditText customEditText = binding.codeInclude.passwordLayout.getEditText();
        if (customEditText != null) {
            customEditText.removeTextChangedListener(textWatcher);
        }
    }

    public final void submit() {
        // The keyboard is hidden only when some view has focus, and the focus then moves to
        // `focusView` so it leaves the input field.
        final View view = getCurrentFocus();
        if (view != null) {
            AppUtils.hideKeyboardIfFocused(view);
            binding.focusView.requestFocus();
        }
        // Surrounding blanks are dropped before validation and redemption; for example, " AB12 "
        // is sent as "AB12".
        final String code = String.valueOf(binding.codeInclude.passwordLayout.getText()).trim();
        if (TextUtils.isEmpty(code)) {
            showErrorDialog(FacebookHelper.getI18nManager(this).getLocalizedString(R.string.code_redeem_save_error_empty_warning,
                    R.string.i18n_code_redeem_save_error_empty_warning));
        } else {
            presenter.redeemCode(code);
        }
    }

    /**
     * An untitled warning with an OK button, shown under the shared error tag.
     */
    public final void showErrorDialog(final String warningMessage) {
        SharedWarningDialogFragment.newInstanceWithColor(null, warningMessage, false,
                getString(R.string.ok), null,
                "CodeRedeemActivity:ERROR", "CodeRedeemActivity")
                .show(getSupportFragmentManager(), "CodeRedeemActivity:ERROR");
    }

    /**
     * Same as `showErrorDialog`, but with a title and a background color; both use the error
     * dialog tag, so `onSharedWarningButton` ignores their button presses.
     */
    public final void showColoredDialog(final String title, @ColorRes final int backgroundColor, final String warningMessage) {
        SharedWarningDialogFragment.newInstanceWithoutImage(title, backgroundColor, warningMessage, false,
                getString(R.string.ok), null,
                "CodeRedeemActivity:ERROR", "CodeRedeemActivity")
                .show(getSupportFragmentManager(), "CodeRedeemActivity:ERROR");
    }
}
