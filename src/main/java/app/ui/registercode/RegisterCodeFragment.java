/*
 * Registration screen where the user types the code sent to a telephone number. newInstance stores
 * the telephone number and register id in the arguments, setupViews checks and reads them,
 * setupData creates the presenter and attaches this fragment, and onActivityCreated fills the
 * bound views. Send and resend clicks go to RegisterCodePresenter, whose event handlers call back
 * into onSuccess, showError and showDialog and set canSend again. Listeners wired in initViews and
 * onResume are removed in onPause and onDestroy.
 */
package app.ui.registercode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding2.RegisterCodeFragmentBinding;
import app.databinding2.ToolbarCounterBinding;
import app.i18n.I18nManager;
import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.ui.warning.SharedWarningDialogFragment;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.CodeModel;
import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.FieldErrorModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class RegisterCodeFragment extends ToolbarErrorHandlerFragment implements RegisterCodeView {

    /**
     * Set by inflateToolbarStub and null before it runs. initViews reads it for the step counter.
     */
    public ToolbarCounterBinding toolbarBinding;
    /**
     * Set by inflateContent. Every view access in this class, and the presenter's access to the
     * send button, goes through it, so it must be bound before initViews.
     */
    public RegisterCodeFragmentBinding binding;

    public RegisterCodePresenter presenter;

    /**
     * Read from the arguments in setupViews. onSuccess replaces it with the id of a resent code,
     * and later sends use that new value.
     */
    public String registerId;
    public String telephone;
    /**
     * Cleared by onSendClick before a request goes out. The presenter's CodeSentEvent handler sets
     * it again whatever the result, and so does onResume.
     */
    public AtomicBoolean canSend = new AtomicBoolean(true);

    private static final String ID = "RegisterCodeFragment:ID";
    private static final String TELEPHONE = "RegisterCodeFragment:TELEPHONE";

    private static final String CUSTOM_ERROR = "RegisterCodeFragment:CUSTOM_ERROR";
    private static final String DIALOG_TAG = "RegisterCodeFragment";
    /**
     * Tag for simple and generic error dialogs, distinct from CUSTOM_ERROR, which is used for the
     * empty-code dialog.
     */
    private static final String ERROR = DIALOG_TAG + ":Error";


    public DebouncedClickListener sendClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            onSendClick();
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        // The send button looks activated only while the field holds text. Typing "1" activates
        // it, and deleting back to "" deactivates it.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.includedLoginCode.sendButton.setActivated(isFilled(s));
        }

        public void afterTextChanged(Editable s) { }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's Done action takes the same path as the send button. Returning true
            // consumes the action, and any other action is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSendClick();
                return true;
            }
            return false;
        }
    };

    public DebouncedClickListener resendClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            onResendClick();
        }
    };

    public DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // The activity may already be gone when a debounced click arrives. The keyboard is
            // hidden before going back so it does not stay open over the previous screen.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AppUtils.hideKeyboard(activity);
                activity.onBackPressed();
            }
        }
    };

    public CleanableEditText.OnErrorClickListener errorClickListener = new CleanableEditText.OnErrorClickListener() {
        @Override
        public void onErrorClickListener(CharSequence errorMessage) {
            // Shows the message of a field error, set by showError, in a dialog when its error
            // icon is tapped.
            showDialog(String.valueOf(errorMessage));
        }
    };

    /**
     * Builds the fragment with both argument keys, which setupViews requires.
     */
    public static RegisterCodeFragment newInstance(String telephone, String id) {
        Bundle args = new Bundle();
        args.putString(TELEPHONE, telephone);
        args.putString(ID, id);

        RegisterCodeFragment fragment = new RegisterCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Throws IllegalArgumentException when the arguments are missing, empty or lack either key.
     * Only the keys are checked, so a null value is still read. onSuccess calls this method again
     * to pick up a new id.
     */
    @Override
    public void setupViews() {
        Bundle args = getArguments();
        if (args == null || args.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }
        if (!args.containsKey(RegisterCodeFragment.TELEPHONE)) {
            throw new IllegalArgumentException("Bundle must send the telephone information.");
        }
        if (!args.containsKey(RegisterCodeFragment.ID)) {
            throw new IllegalArgumentException("Bundle must send the id information.");
        }

        registerId = args.getString(ID);
        telephone = args.getString(TELEPHONE);
    }

    @Override
    public void setupData() {
        // The presenter needs a view attached before its event handlers run, because they cast
        // that view to this fragment.
        presenter = new RegisterCodePresenter(getContext());
        presenter.attachView(this);
    }

    /**
     * Looks for the focused view anywhere in the window, not only in this fragment. Focus then
     * moves to the content container so the code field does not take the keyboard back.
     */
    public final void hideKeyboard(){
        View v = getView();
        View focus = v == null ? null : v.getRootView().findFocus();

        if (focus != null){
            AppUtils.hideKeyboardIfFocused(focus);
            binding.contentContainer.requestFocus();
        }
    }

    public void trackViewEvent() {
        // Needs an attached activity, because getActivity() is dereferenced directly.
        AnalyticsHelper.getInstance(getActivity().getApplication()).sendScreenName(getString(R.string.analytics_view_register_code));
    }


    private void onSendClick() {
        String userTextInput = String.valueOf(binding.includedLoginCode.passwordLayout.getText());
        String message = "Send button clicked text(" + userTextInput + ")";
        hideKeyboard();

        I18nManager i18n = FacebookHelper.getI18nManager(getActivity());
        // An empty field shows a localized error dialog and sends nothing. A non-empty one goes
        // through the canSend guard below.
        if (TextUtils.isEmpty(userTextInput)) {
            String error = i18n.getLocalizedString(R.string.intro_register_code_error_invalid_code_number,
                    R.string.i18n_intro_register_code_error_invalid_code_number);

            SharedWarningDialogFragment fragment = SharedWarningDialogFragment.newInstanceWithoutImage(
                    i18n.getLocalizedString(R.string.intro_register_error_title,
                            R.string.i18n_intro_register_error_title),
                    R.color.red,
                    error,
                    false,
                    i18n.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text),
                    null,
                    CUSTOM_ERROR,
                    DIALOG_TAG);
            fragment.show(getFragmentManager(), CUSTOM_ERROR);

        } else {
            // Only one send request at a time; re-enabled when the result arrives or on resume
            if (canSend.getAndSet(false)) {
                presenter.sendCode(registerId, userTextInput);
            }
        }
    }

    public final void onResendClick() {
        // Logs a resend click to analytics and asks the presenter for a new code. Unlike send,
        // resend has no canSend guard, so repeated resends are held back only by the click
        // debounce.
        String message = new StringBuilder("Resend button clicked text(")
                .append(registerId)
                .append(")")
                .toString();
        AnalyticsHelper.getInstance(getActivity().getApplication()).sendEvent(
                getString(R.string.analytics_event_category_register),
                getString(R.string.analytics_event_action_resend_code),
                getString(R.string.analytics_event_label_click));
        hideKeyboard();
        presenter.resendCode(registerId);
    }

    public final boolean isFilled(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Called by the presenter when a resend succeeds. The new code id is written into the
     * arguments and setupViews runs again, so registerId and telephone are reloaded and the next
     * send uses the new id. A localized snackbar then confirms the resend.
     */
    public void onSuccess(CodeModel code) {
        // Assumes the arguments set by newInstance are still present. Writing to the Bundle rather
        // than to the field keeps the new id in the saved arguments as well.
        getArguments().putString(ID, code.getId());
        setupViews();

        I18nManager i18n = FacebookHelper.getI18nManager(getContext());
        String message = i18n.getLocalizedString(
                R.string.intro_register_code_resend_success_warning,
                R.string.i18n_intro_register_code_resend_success_warning);

        AppUtils.showSnackbar(getView(), message);
    }

    /**
     * A null model is ignored. A non-empty general message opens a dialog, and field errors are
     * then attached to their inputs, so one response can produce both.
     */
    public void showError(ErrorModel errorModel) {
        if (errorModel == null) {
            return;
        }

        String errorMessage = errorModel.getMessage();
        if (!TextUtils.isEmpty(errorMessage)) {
            showDialog(errorMessage);
        }

        List<FieldErrorModel> fieldErrors = errorModel.getFields();
        if (fieldErrors == null || fieldErrors.isEmpty()) {
            return;
        }
        for (FieldErrorModel fieldErrorModel : fieldErrors) {
            CustomTextInputLayout customTextInputLayout = null;
            // Only the "codigo" sub-field maps to an input, the code field. Errors for any other
            // sub-field leave the layout null and are skipped.
            switch (fieldErrorModel.getField().getSubField()) {
                case "codigo":
                    customTextInputLayout = binding.includedLoginCode.passwordLayout;
                    break;
            }

            if (customTextInputLayout != null) {
                customTextInputLayout.setError(fieldErrorModel.getMessage());
                // Attaches the listener again so the new error can be tapped, even if onPause
                // removed it earlier.
                customTextInputLayout.setOnErrorClickListener(errorClickListener);
            }
        }
    }

    /**
     * Shared simple dialog used for server messages, error taps and the network-error state. Each
     * dialog is shown with the ERROR tag.
     */
    public final void showDialog(String message) {
        SharedWarningDialogFragment warningDialogFragment = SharedWarningDialogFragment
                .newInstanceSimple(message, false, getString(R.string.ok), ERROR, DIALOG_TAG);
        warningDialogFragment.show(getFragmentManager(), ERROR);
    }

    @Override
    public void showError(String errorMessage) {
        String message = "showGenericErrorView(" + errorMessage + ")";
        // An empty message is replaced by a localized generic error shown in a titled red dialog.
        // Any other message goes to the simple dialog.
        if (TextUtils.isEmpty(errorMessage)) {
            I18nManager i18n = I18nManager.getInstance(getContext());
            errorMessage = i18n.getLocalizedString(R.string.intro_recover_password_generic_error_message,
                    R.string.i18n_intro_recover_password_generic_error_message);

            SharedWarningDialogFragment warningDialogFragment = SharedWarningDialogFragment.newInstanceWithoutImage(
                            getString(R.string.toolbar_title_phone_change),
                            R.color.red,
                            errorMessage,
                            false,
                            getString(R.string.ok),
                            null,
                            ERROR, DIALOG_TAG);
            warningDialogFragment.show(getFragmentManager(), ERROR);
        } else {
            showDialog(errorMessage);
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // Uses the caller's own title and message, unlike the other dialogs, which choose their
        // titles here.
        SharedWarningDialogFragment warningDialogFragment = SharedWarningDialogFragment.newInstanceWithColor(
                title,
                message,
                false,
                getString(R.string.ok),
                null,
                ERROR,
                DIALOG_TAG
        );
        warningDialogFragment.show(getFragmentManager(), ERROR);
    }

    @Override
    public void showEmptyState() {
        // Shown as a dialog with the localized network-error description instead of swapping the
        // content for an empty-state view.
        Context context = getContext();
        I18nManager i18n = I18nManager.getInstance(context);
        String message = i18n.getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description);
        showDialog(message);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The back arrow uses the same debounced listener that hides the keyboard before going
        // back.
        toolbar.setNavigationOnClickListener(backClickListener);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.register_code_fragment;
    }


    @Override
    public View inflateContent(int layoutId) {
        // contentStub belongs to the superclass. The binding is created here, so anything that
        // touches binding depends on this inflation having run.
        contentStub.setLayoutResource(layoutId);
        View view = contentStub.inflate();
        binding = RegisterCodeFragmentBinding.bind(view);
        return view;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.common_toolbar_right_side_counter;
    }

    @Override
    public View inflateToolbarStub(int layoutId) {
        // The superclass inflates the toolbar, and only the counter binding is kept here.
        View view = super.inflateToolbarStub(layoutId);
        toolbarBinding = ToolbarCounterBinding.bind(view);
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after the view and its stubs exist, so both bindings are set when initViews uses
        // them.
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    public void initViews() {
        // The order matters: the title and texts are localized first, then listeners are wired,
        // and focus goes to the code field last.
        setBackgroundColorRes(R.color.gray);
        trackViewEvent();
        I18nManager i18n = FacebookHelper.getI18nManager(getActivity());

        String toolbarTitle = i18n.getLocalizedString(R.string.intro_register_code_title_text,
                R.string.i18n_intro_register_code_title_text);
        setToolbarTitle(toolbarTitle);
        setToolbarTitleColor(R.color.white);

        // The telephone number is put into the localized description and then drawn in a heavier
        // font within that text.
        String title = i18n.getLocalizedFormat(R.string.intro_register_code_description_text,
                R.string.i18n_intro_register_code_description_text, telephone);
        CharSequence span = AppUtils.buildRobotoSpan(getContext(),
                R.string.fontRobotoHeavy, title, telephone);
        binding.includedLoginCode.topLabel.setText(span);

        binding.includedLoginCode.passwordLayout.setHint(
                i18n.getLocalizedString(
                        R.string.intro_register_code_hint_text,
                        R.string.i18n_intro_register_code_hint_text
                )
        );

        binding.includedLoginCode.sendButton.setText(i18n.getLocalizedString(R.string.intro_register_code_button_text,
                R.string.i18n_intro_register_code_button_text));
        // The button starts deactivated, and the text watcher changes that once the user types.
        binding.includedLoginCode.sendButton.setActivated(false);
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.selector_white_text_button);
        binding.includedLoginCode.sendButton.setTextColor(colorStateList);
        binding.registerText.setOnClickListener(resendClickListener);


        // Listeners are attached only when the layout has an inner EditText. Otherwise typing does
        // not update the button and Done does nothing.
        EditText invisibleEditText = binding.includedLoginCode.passwordLayout.getEditText();
        if (invisibleEditText != null) {
            invisibleEditText.addTextChangedListener(textWatcher);
            invisibleEditText.setOnEditorActionListener(editorActionListener);
        }

        String indexText = i18n.getLocalizedString(R.string.intro_register_first_screen_indicator_index_text,
                R.string.i18n_intro_register_mobile_indicator_index_text);
        // Builds the step counter in the toolbar from a format string, an index and a total. Only
        // the index part is drawn in bold.
        String toolbarHeader = String.format(getString(R.string.intro_register_first_screen_counter_format)
                , indexText
                , i18n.getLocalizedString(R.string.intro_register_first_screen_indicator_count_text,
                        R.string.i18n_intro_register_mobile_indicator_count_text));

        SpannableStringBuilder spannedText = AppUtils.buildRobotoSpan(getActivity(),
                R.string.fontRobotoSlabBold, toolbarHeader, indexText);
        toolbarBinding.indicatorTotal.setText(spannedText);

        binding.includedLoginCode.sendButton.setOnClickListener(sendClickListener);
        setContentState(false);
        binding.includedLoginCode.passwordLayout.requestFocus();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Set before calling super so the superclass sees the flag during its own onViewCreated.
        loadingPending = true;
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets send back on when returning to the screen, so a request whose result event never
        // reached the fragment does not leave send blocked.
        canSend.set(true);
        // The error-icon listener is active only between onResume and onPause.
        binding.includedLoginCode.passwordLayout.setOnErrorClickListener(errorClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.includedLoginCode.passwordLayout.setOnErrorClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the views' references to the listeners, then nulls the fields. Any listener call
        // after this point finds a null field.
        binding.includedLoginCode.sendButton.setOnClickListener(null);
        sendClickListener = null;
        binding.registerText.setOnClickListener(null);
        resendClickListener = null;

        EditText invisibleEditText = binding.includedLoginCode.passwordLayout.getEditText();
        if (invisibleEditText != null) {
            invisibleEditText.removeTextChangedListener(textWatcher);
            invisibleEditText.setOnEditorActionListener(null);
            // Nulled only when an inner EditText existed, the same condition under which these
            // listeners were attached.
            textWatcher = null;
            editorActionListener = null;
        }
        toolbar.setNavigationOnClickListener(null);
        backClickListener = null;
    }

}
