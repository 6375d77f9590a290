/*
 * Shows the mobile-number step of registration: a phone field, a terms text that works as a
 * checkbox and holds a link, a send button, and a step counter in the toolbar. Listeners are
 * created when the fragment is constructed, attached in setupInflatedViews after
 * onActivityCreated, and detached in onDestroy. submit checks the number and terms acceptance on
 * the device and shows a warning dialog for each failure, then passes the number and access token
 * to RegisterMobilePresenterImpl. The presenter reports back through showSendLoading, hideLoading,
 * showFieldErrors and showServerError, and forwards dialog button events to
 * onWarningButtonPressed; sendAllowed stops a second request between those calls.
 */
package app.intro.register.mobile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.databinding2.RegisterMobileBaseBinding;
import app.databinding2.SendCodeBinding;
import app.databinding2.ToolbarCounterBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.ui.menu.news.settings.terms.TermsAndConditionsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

/**
 * Implements RegisterMobileView so the presenter can drive the loading state and show field
 * errors.
 */
public class RegisterMobileFragment extends ToolbarErrorHandlerFragment implements RegisterMobileView {

    /**
     * Read from the fragment arguments in setupViews and sent together with the number by submit.
     */
    public String accessToken;

    /**
     * Hides the keyboard before going back so it does not stay open over the previous screen, and
     * does nothing once the fragment is detached from its activity.
     */
    public DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                AppUtils.hideKeyboard(activity);
                activity.onBackPressed();
            }
        }
    };

    /**
     * Created and attached in setupData; getPresenter and submit read it, so they must not run
     * before that.
     */
    public RegisterMobilePresenterImpl presenter;

    public RegisterMobileBaseBinding binding;

    // Prevents a second send while a request is still pending
    public AtomicBoolean sendAllowed = new AtomicBoolean(true);

    /**
     * Bound in inflateToolbarStub; setupInflatedViews writes the step counter into its title.
     */
    public ToolbarCounterBinding toolbarBinding;

    /**
     * Toggles terms acceptance, which is stored as the activated state of checkableText and read
     * by submit. The send button's activated state depends only on whether the number field has
     * text, not on acceptance. Each toggle also clears the field's error.
     */
    public View.OnClickListener termsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final TextView checkableText = binding.checkableText;
            checkableText.setActivated(!checkableText.isActivated());
            final SendCodeBinding binding = RegisterMobileFragment.this.binding.inputLayout;
            binding.sendButton.setActivated(isFilled(binding.passwordLayout.getText()));
            RegisterMobileFragment.this.binding.inputLayout.passwordLayout.setError(null);
        }
    };

    /**
     * Set on the phone field only between onResume and onPause. Tapping the field's error shows
     * that error text in a warning dialog with no title.
     */
    public CleanableEditText.OnErrorClickListener errorClickListener = new CleanableEditText.OnErrorClickListener() {
        @Override
        public void onErrorClickListener(CharSequence text)
        {
            final I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());
            final String message = String.valueOf(text);

            showWarningDialog(i18nManager, null, message, "RegisterMobileFragment:CUSTOM_ERROR");
        }
    };;
    /**
     * These three are assigned in the instance initializer below, which runs during construction,
     * so they are already non-null when setupInflatedViews attaches them.
     */
    public TextWatcher phoneTextWatcher;
    public DebouncedClickListener sendClickListener;
    public TextView.OnEditorActionListener editorActionListener;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated so the flag is already true while the base class handles
        // view creation.
        loadingPending = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.register_mobile_fragment;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.common_toolbar_right_side_counter;
    }

    @Override
    public void setupViews() {
        // The access token stays null when there are no arguments or they are empty. It is passed
        // as is to registerMobile.
        final Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            accessToken = bundle.getString("bundle_facebook_access_token");
        }
    }

    @Override
    public void setupData() {
        presenter = new RegisterMobilePresenterImpl(getContext());
        presenter.attachView(this);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        final I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());
        final String title = i18nManager.getLocalizedString(R.string.intro_register_mobile_title_text,
                R.string.i18n_intro_register_mobile_title_text);

        setToolbarTitle(title);
        setToolbarTitleColor(R.color.white);

        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(backClickListener);
    }

    @Override
    public View inflateContent(@LayoutRes int contentLayoutId) {
        contentStub.setLayoutResource(contentLayoutId);
        final View inflated = contentStub.inflate();
        // Every later method uses binding, so this must run before setupInflatedViews or any listener
        // fires.
        binding = RegisterMobileBaseBinding.bind(inflated);
        return inflated;
    }

    @Override
    public View inflateToolbarStub(int toolbarLayoutId) {
        final View inflated = super.inflateToolbarStub(toolbarLayoutId);
        toolbarBinding = ToolbarCounterBinding.bind(inflated);

        return inflated;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are filled here and not in onViewCreated; this needs binding and toolbarBinding,
        // which the two inflate overrides set earlier.
        setupInflatedViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listeners that setupToolbar and setupInflatedViews attached and drops the
        // fragment's references to them. binding and toolbar must still be set at this point.
        binding.checkableText.setOnIconClickListener(null);
        termsClickListener = null;
        binding.checkableText.setOnClickListener(null);
        toolbar.setNavigationOnClickListener(null);
        backClickListener = null;

        final EditText editText = binding.inputLayout.passwordLayout.getEditText();
        if (editText != null) {
            editText.removeTextChangedListener(phoneTextWatcher);
            editText.setOnEditorActionListener(null);
            editorActionListener = null;
            phoneTextWatcher = null;
        }

        binding.inputLayout.sendButton.setOnClickListener(null);
        sendClickListener = null;
    }

    public void setupInflatedViews() {
        setBackgroundColorRes(R.color.gray);
        AnalyticsHelper.getInstance(getActivity().getApplication()).sendScreenName(getString(R.string.analytics_view_register_mobile));
        final I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());

        binding.inputLayout.topLabel.setText(i18nManager.getLocalizedString(R.string.intro_register_mobile_description_text,
                R.string.i18n_intro_register_mobile_description_text));
        binding.inputLayout.passwordLayout.setHint(i18nManager.getLocalizedString(R.string.intro_register_mobile_hint_text,
                R.string.i18n_intro_register_mobile_hint_text));
        binding.inputLayout.sendButton.setText(i18nManager.getLocalizedString(R.string.intro_register_mobile_button_text,
                R.string.i18n_intro_register_mobile_button_text));
        // Starts inactive because the field starts empty; phoneTextWatcher and termsClickListener
        // update it later.
        binding.inputLayout.sendButton.setActivated(false);

        binding.inputLayout.sendButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_white_text_button));

        binding.checkableText.setOnIconClickListener(termsClickListener);

        // getEditText can return null. In that case the field gets no watcher and no editor
        // action, and submit can only be reached from the send button.
        final EditText editText = binding.inputLayout.passwordLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(phoneTextWatcher);
            editText.setOnEditorActionListener(editorActionListener);
        }

        // Builds the toolbar step counter. The index and count strings are put into the counter
        // format, and the index is passed again with the full text and the slab bold font resource
        // to buildRobotoSpan.
        final String currentNumber = i18nManager.getLocalizedString(R.string.intro_register_first_screen_indicator_index_text,
                R.string.i18n_intro_register_mobile_indicator_index_text);
        final String totalNumber = i18nManager.getLocalizedString(R.string.intro_register_first_screen_indicator_count_text,
                R.string.i18n_intro_register_mobile_indicator_count_text);
        final String counterText = String.format(getString(R.string.intro_register_first_screen_counter_format), currentNumber,
                totalNumber);
        toolbarBinding.title.setText(AppUtils.buildRobotoSpan(getActivity(), R.string.fontRobotoSlabBold,
                counterText, currentNumber));

        binding.inputLayout.sendButton.setOnClickListener(sendClickListener);

        // The highlighted phrase is inserted into the localized terms sentence and is also passed
        // to highlightSpans together with the clickable span that opens
        // TermsAndConditionsActivity.
        final String highlight = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.intro_register_mobile_terms_and_conditions_highlighted,
                R.string.i18n_intro_register_mobile_terms_and_conditions_highlighted);
        final String text = FacebookHelper.getI18nManager(getContext()).getLocalizedFormat(R.string.intro_register_mobile_terms_and_conditions,
                R.string.i18n_intro_register_mobile_terms_and_conditions, highlight);

        CharSequence spanned = AppUtils.highlightSpans(text, highlight, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(getActivity(), TermsAndConditionsActivity.class, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        });

        // A ClickableSpan in a TextView only receives taps when LinkMovementMethod is set.
        binding.checkableText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.checkableText.setText(spanned);

        setContentState(false);
    }

    {
        // Runs during construction, after the field initializers and before any lifecycle method,
        // so these listeners exist before setupInflatedViews or onDestroy use them.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Activates the send button as soon as the field holds at least one character;
                // terms acceptance plays no part here.
                binding.inputLayout.sendButton.setActivated(isFilled(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppUtils.startActivity(getActivity(), TermsAndConditionsActivity.class, null);
            }
        };

        sendClickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                submit();
            }
        };

        editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME Done action submits. Returning true consumes it, while any other
                // action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    /**
     * True for any non-null text of length one or more, so text made only of whitespace counts as
     * filled.
     */
    public final boolean isFilled(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }


    @Override
    public void showEmptyState() {
        final I18nManager i18nManager = I18nManager.getInstance(getContext());
        final String message = i18nManager.getLocalizedString(R.string.network_error_description,
                R.string.i18n_network_error_description);

        showErrorDialog(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the send gate again each time the screen resumes, so a request that never reached
        // hideLoading cannot block sending for good.
        sendAllowed.set(true);
        setErrorListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The error click listener is removed while paused, so tapping an error cannot open a
        // dialog while the fragment is not in the foreground.
        clearErrorListener();
    }

    public void setErrorListener() {
        binding.inputLayout.passwordLayout.setOnErrorClickListener(errorClickListener);
    }

    public void clearErrorListener() {
        binding.inputLayout.passwordLayout.setOnErrorClickListener(null);
    }

    /**
     * The checks run in this order: empty number, then terms acceptance, then the send gate. For
     * example, with an empty field and unchecked terms only the invalid-number dialog appears.
     */
    public void submit() {
        final CharSequence number = binding.inputLayout.passwordLayout.getText();
        final boolean accepted = binding.checkableText.isActivated();

        final String text = String.valueOf(number);
        final String message = "Send button clicked " + "text(" + text + ") " +
                "termsAndConditionsAccepted(" + accepted + ")";

        // The keyboard is hidden on every path, before any dialog is shown or any request is sent.
        hideKeyboard();

        final I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());

        if (TextUtils.isEmpty(text)) {
            final String title = i18nManager.getLocalizedString(R.string.intro_register_mobile_error_title_invalid_telephone_number, R.string.i18n_intro_register_mobile_error_invalid_telephone_number);
            final String description = i18nManager.getLocalizedString(R.string.intro_register_mobile_error_description_invalid_telephone_number, R.string.i18n_intro_register_mobile_error_invalid_telephone_number);

            showWarningDialog(i18nManager, title, description, "RegisterMobileFragment:INVALID_PHONE_ERROR");
        } else if (!accepted) {
            // Unlike the other warnings, this dialog has two buttons. Its tag and sender are the
            // values that onWarningButtonPressed matches in order to accept the terms and submit
            // again.
            SharedWarningDialogFragment.newInstanceWithoutImage(
                    i18nManager.getLocalizedString(R.string.intro_register_mobile_title_text,
                            R.string.i18n_intro_register_mobile_error_terms_and_conditions_not_accepted),
                    R.color.colorPrimary,
                    i18nManager.getLocalizedString(R.string.intro_register_mobile_error_description_terms_and_conditions_not_accepted,
                            R.string.i18n_intro_register_mobile_error_terms_and_conditions_not_accepted),
                    true,
                    getString(R.string.intro_register_first_screen_popup_next),
                    getString(R.string.intro_register_close_cancel),
                    "RegisterMobileFragment:TERMS_CONDITIONS_NOT_ACCEPTED_ERROR",
                    "RegisterMobileFragment")

                    .show(getFragmentManager(), "RegisterMobileFragment:Error");
        } else if (sendAllowed.getAndSet(false)) {
            // getAndSet(false) returns true only for the first submit after the gate is reset. The
            // first tap reads true and stores false; a second tap before hideLoading or onResume
            // reads false and sends nothing.
            presenter.registerMobile(text, accessToken);
        }
    }

    /**
     * Shows a red warning dialog with one OK button. tag serves both as the dialog's event tag and
     * as the fragment manager tag, and title may be null.
     */
    public void showWarningDialog(final I18nManager i18nManager, final String title,
                                  final String description, final String tag) {
        SharedWarningDialogFragment.newInstanceWithoutImage(
                title,
                R.color.red,
                description,
                false,
                i18nManager.getLocalizedString(R.string.dialog_ok_text,
                        R.string.i18n_dialog_ok_text), null,
                tag,
                "RegisterMobileFragment")
                .show(getFragmentManager(), tag);
    }

    /**
     * Hides the keyboard only when some view in the window has focus. It then moves focus to
     * divider so the field does not keep it. Without a view, nothing happens.
     */
    public void hideKeyboard() {
        final View view = getView();
        final View currentFocus = view == null ? null : view.getRootView().findFocus();
        if (currentFocus != null) {
            AppUtils.hideKeyboardIfFocused(currentFocus);

            binding.divider.requestFocus();
        }
    }

    @Override
    public void showError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void hideLoading() {
        // The presenter calls this after every TelephoneSentEvent, whether it succeeded or not, so
        // it opens the send gate again as well as ending the button's loading state.
        sendAllowed.set(true);
        binding.inputLayout.sendButton.hideLoading();
    }

    @Override
    public void showSendLoading() {
        binding.inputLayout.sendButton.showLoading();
    }

    @Override
    public void showFieldErrors(Map<String, String> errorsBySubField) {
        // A null or empty map is ignored. Each key goes through getInputLayout, and keys with no
        // matching field are skipped.
        if (errorsBySubField != null && !errorsBySubField.isEmpty()) {
            Iterable<Map.Entry<String, String>> subFieldErrorsMap = errorsBySubField.entrySet();
            for (Map.Entry<String, String> subFieldError : subFieldErrorsMap) {
                final CustomTextInputLayout inputLayout = getInputLayout(subFieldError.getKey());
                if (inputLayout != null) {
                    inputLayout.setError(subFieldError.getValue());
                }
            }
        }

    }

    /**
     * Maps a server sub-field name to its input layout. Only telemovel is known, so only the phone
     * field can show a server field error.
     */
    public CustomTextInputLayout getInputLayout(String subField) {
        switch (subField) {
            case "telemovel":
                return binding.inputLayout.passwordLayout;
            default:
                return null;
        }
    }

    public void showServerError(String message) {
        // A null or empty message shows no dialog. Otherwise the message appears with no title
        // under the custom error tag.
        if (!TextUtils.isEmpty(message)) {
            final I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());

            showWarningDialog(i18nManager, null, message, "RegisterMobileFragment:CUSTOM_ERROR");
        }
    }

    /**
     * Generic error dialog with one OK button, used for the network error in showEmptyState and
     * for messages passed to showError.
     */
    public void showErrorDialog(String errorMessage) {
        final String buttonText = getString(R.string.ok);
        SharedWarningDialogFragment.newInstanceSimple(errorMessage, false,
                buttonText, "RegisterMobileFragment:Error", "RegisterMobileFragment")
                .show(getFragmentManager(), "RegisterMobileFragment:Error");

    }

    /**
     * Every warning dialog button event reaches this method through the presenter, so it checks
     * sender and tag and acts only on its own terms dialog. OK marks the terms as accepted and
     * calls submit again; the terms check then passes, and the request is sent if the gate allows
     * it.
     */
    public void onWarningButtonPressed(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {
        if ("RegisterMobileFragment".equals(sender)
                && "RegisterMobileFragment:TERMS_CONDITIONS_NOT_ACCEPTED_ERROR".equals(tag)) {
            if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
                binding.checkableText.setActivated(true);
                submit();
            } else if (button == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
            }
        }
    }
}
