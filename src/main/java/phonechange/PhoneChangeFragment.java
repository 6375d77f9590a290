/*
 * Shows a two-field form, the phone number and the current password, for changing the account's
 * mobile number, and hands a filled form to PhoneChangePresenter. The phone number lives in
 * passwordLayout and the password in inputLayout, as submit and getInputLayout read them. Both
 * fields feed one text watcher that activates the send button only when both hold text. submit
 * checks the fields again, shows a warning dialog if either is empty, and otherwise lets one
 * request through the sendAllowed gate. The presenter reports back through showSendLoading,
 * hideLoading, showErrorMessage and showFieldErrors, and hideLoading or onResume reopen the gate.
 */
package phonechange;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding2.RegisterMobileBaseBinding;
import app.i18n.I18nManager;
import app.intro.register.mobile.RegisterMobileFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class PhoneChangeFragment extends RegisterMobileFragment implements PhoneChangeView {

    /**
     * Created in setupData and returned by getPresenter; it stays null until setupData runs.
     */
    public PhoneChangePresenter presenter2;

    /**
     * Gate for sending: submit flips it to false as it sends, and hideLoading or onResume set it
     * back to true, so repeated submits between a send and the next hideLoading or onResume are
     * dropped.
     */
    public AtomicBoolean sendAllowed = new AtomicBoolean(true);

    /**
     * Shared by both fields, so an edit in either one sets the button from both fields' current
     * text, not from the changed text alone.
     */
    public TextWatcher phoneTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            RegisterMobileBaseBinding binding = PhoneChangeFragment.this.binding;
            // Example: the phone "912345678" with an empty password leaves the button inactive;
            // typing one password character activates it.
            binding.inputLayout.sendButton.setActivated(hasText(binding.inputLayout.passwordLayout) && hasText(binding.inputLayout.inputLayout));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The arguments bundle is empty, and this class reads no arguments from it.
     */
    public static PhoneChangeFragment newInstance() {

        Bundle args = new Bundle();

        PhoneChangeFragment fragment = new PhoneChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter getPresenter() {
        return presenter2;
    }

    @Override
    public void setupData() {
        // Must run before any submit, since submit and getPresenter use presenter2 without a null
        // check.
        presenter2 = new PhoneChangePresenter(this.getContext());
        presenter2.attachView(this);
    }

    @Override
    public void setupInflatedViews() {
        final int backgroundColor = R.color.gray;
        setBackgroundColorRes(backgroundColor);

        AnalyticsHelper.getInstance(getActivity().getApplication()).sendScreenName(getString(R.string.analytics_view_settings_change_mobile));
        I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());
        setToolbarTitle(i18nManager.getLocalizedString(R.string.telephone_change_mobile_title_text, R.string.i18n_telephone_change_mobile_title_text));
        setToolbarTitleColor(R.color.white);
        // The shared register layout is reused: topLabel gets the change-mobile description and
        // passwordLayout gets the phone hint, which is why submit reads the phone number from
        // passwordLayout.
        binding.inputLayout.topLabel.setText(i18nManager.getLocalizedString(R.string.telephone_change_mobile_description_text, R.string.i18n_telephone_change_mobile_description_text));
        binding.inputLayout.passwordLayout.setHint(i18nManager.getLocalizedString(R.string.telephone_change_mobile_hint_text, R.string.i18n_telephone_change_mobile_hint_text));
        AppUtils.setBackgroundCompat(ContextCompat.getDrawable(getContext(), R.drawable.shape_white_rectangle), binding.inputLayout.passwordLayout);

        // Shows the second field, which holds the current password.
        binding.inputLayout.inputLayout.setVisibility(View.VISIBLE);

        binding.inputLayout.sendButton.setText(i18nManager.getLocalizedString(R.string.telephone_change_mobile_button_text, R.string.i18n_telephone_change_mobile_button_text));
        // Starts inactive because both fields are empty at this point; the watcher activates it
        // later.
        binding.inputLayout.sendButton.setActivated(false);
        binding.inputLayout.sendButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_white_text_button));

        binding.checkableText.setVisibility(View.GONE);

        // Listeners are attached only when the layout has an EditText, and the editor action
        // listener goes on the phone field alone.
        final EditText phone = binding.inputLayout.passwordLayout.getEditText();
        if (phone != null) {
            phone.addTextChangedListener(phoneTextWatcher2);
            phone.setOnEditorActionListener(editorActionListener);
        }

        final EditText password = binding.inputLayout.inputLayout.getEditText();
        if (password != null) {
            password.addTextChangedListener(phoneTextWatcher2);
        }

        // Builds the step indicator from the localized index and count through a format resource
        // and styles it with the span helper. The result is written to the toolbar binding's title
        // view after the localized title was set above.
        String indicatorIndex = i18nManager.getLocalizedString(R.string.intro_register_first_screen_indicator_index_text, R.string.i18n_intro_register_mobile_indicator_index_text);
        String indicatorCount = i18nManager.getLocalizedString(R.string.intro_register_first_screen_indicator_count_text, R.string.i18n_intro_register_mobile_indicator_count_text);
        String indicatorText = String.format(getString(R.string.intro_register_first_screen_counter_format), indicatorIndex, indicatorCount);
        SpannableStringBuilder spannableStringBuilder = AppUtils.buildRobotoSpan(getActivity(), R.string.fontRobotoSlabBold, indicatorText, indicatorIndex);
        toolbarBinding.title.setText(spannableStringBuilder);

        binding.inputLayout.sendButton.setOnClickListener(sendClickListener);

        setContentState(false);
    }

    @Override
    public void submit() {
        String passwordText = String.valueOf(binding.inputLayout.inputLayout.getText());
        String phoneNumber = String.valueOf(binding.inputLayout.passwordLayout.getText());
        hideKeyboard();
        final I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());

        // Both texts must be non-empty to send, so a missing password also leads to the
        // invalid-number dialog.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(passwordText)) {
            // getAndSet returns the old value and clears it in one step: of two quick submits, the
            // first sees true and sends, and the second sees false and does nothing.
            if (sendAllowed.getAndSet(false)) {
                presenter2.updatePhone(passwordText, phoneNumber);
            }
        } else {
            showWarningDialog(
                    i18nManager,
                    i18nManager.getLocalizedString(R.string.intro_register_mobile_error_title_invalid_telephone_number, R.string.i18n_intro_register_mobile_error_invalid_telephone_number),
                    i18nManager.getLocalizedString(R.string.telephone_change_mobile_error_description_invalid_telephone_number, R.string.i18n_telephone_change_mobile_error_description_invalid_telephone_number),
                    "RegisterMobileFragment:INVALID_PHONE_ERROR"
            );
        }
    }

    @Override
    public void showSendLoading() {
        binding.inputLayout.sendButton.showLoading();
    }

    @Override
    public void hideLoading() {
        // Reopens the send gate before stopping the spinner; the presenter calls this after every
        // PhoneUpdateEvent, whether it succeeded or failed.
        sendAllowed.set(true);
        binding.inputLayout.sendButton.hideLoading();
    }

    @Override
    public void setErrorListener() {
        super.setErrorListener();
        // Also routes error taps on the password layout to the inherited errorClickListener;
        // clearErrorListener below removes that route again.
        binding.inputLayout.inputLayout.setOnErrorClickListener(errorClickListener);
    }

    @Override
    public void clearErrorListener() {
        super.clearErrorListener();
        binding.inputLayout.inputLayout.setOnErrorClickListener(null);
    }

    @Override
    public void onDestroy() {
        // Detaches the shared watcher from the password field before the parent's teardown runs,
        // while the binding is still reachable.
        final EditText password = binding.inputLayout.inputLayout.getEditText();

        if (password != null) {
            password.removeTextChangedListener(phoneTextWatcher2);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reopens the gate, so a send that is still blocked can be tried again once the
        // screen returns.
        sendAllowed.set(true);
    }

    @Override
    public CustomTextInputLayout getInputLayout(String subField) {
        // Maps error sub-field keys to layouts: "telemovel" to the phone field and
        // "password_atual" to the password field, and any other key gives null. A null key throws
        // NullPointerException from the string switch.
        switch (subField) {
            case "telemovel": {
                return binding.inputLayout.passwordLayout;
            }
            case "password_atual":
                return binding.inputLayout.inputLayout;
            default:
                return null;
        }
    }

    /**
     * Gives the presenter a named entry point to the inherited showError.
     */
    public void showErrorMessage(String message) {
        super.showError(message);
    }

    public final boolean hasText(CustomTextInputLayout inputLayout) {
        // A null layout counts as empty, and so does empty text.
        return inputLayout != null && !TextUtils.isEmpty(inputLayout.getText());
    }

    @Override
    public void showFieldErrors(Map<String, String> errors) {
        super.showFieldErrors(errors);
    }

    @Override
    public void start() {
        // Defers to the parent start only while the fragment is resumed and not hidden; in any
        // other state the call is ignored.
        if (isResumed() && !isHidden()) {
            super.start();
        }
    }
}
