/*
 * Screen that forces the user to set a new password, using a single-input layout with a send
 * button and a logout button. The SessionModel from the arguments supplies the access token. It is
 * read in setupViews, replaced from saved state in onActivityCreated and saved in
 * onSaveInstanceState. Sending goes through onSendClicked, which rejects empty text and, guarded
 * by canSubmit, asks ForcePasswordPresenterImpl to change the password. That presenter reopens
 * canSubmit and ends the button's loading state when the result event arrives. Errors come back as
 * dialogs or as an error on the input layout.
 */
package app.intro.forcepassword.screen;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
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
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding2.ForcePasswordChangeBinding;
import app.i18n.I18nManager;
import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.ui.warning.SharedWarningDialogFragment;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class ForcePasswordFragment extends ToolbarErrorHandlerFragment implements ForcePasswordView {

    /**
     * Bundle key for the session, used for both the fragment arguments and the saved state, so
     * getSessionFromBundle can read either.
     */
    private static final String SESSION_INFO = "ForcePasswordChange:SESSION_INFO";
    private static final String TAG_CUSTOM_ERROR = "ForcePasswordChange:CUSTOM_ERROR";
    private static final String TAG_INVALID_PHONE_ERROR = "ForcePasswordChange:INVALID_PHONE_ERROR";
    /**
     * Tag for generic error dialogs; FORCE_PASSWORD_CHANGE_NAME below is passed as the sender name
     * to every dialog this screen shows.
     */
    private static final String FORCE_PASSWORD_TAG_ERROR = "ForcePasswordChange:Error";
    private static final String FORCE_PASSWORD_CHANGE_NAME = "ForcePasswordChange";
    /**
     * Field key that showFieldErrors maps to the password input; errors under any other key have
     * no target here.
     */
    private static final String PASSWORD_KEY = "password";

    public ForcePasswordPresenterImpl presenter;
    public ForcePasswordChangeBinding binding;
    public SessionModel session;

    /**
     * Submission gate: onSendClicked closes it with getAndSet so only the first of several rapid
     * sends reaches the presenter, and the presenter's result handler opens it again.
     */
    public AtomicBoolean canSubmit = new AtomicBoolean(true);
    /**
     * Activates the send button whenever the input holds any text, so the button's look follows
     * emptiness as the user types.
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.singleInputLayout.sendButton.setActivated(isNotEmpty(s));
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    //
    // Listeners
    //

    public DebouncedClickListener sendClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            onSendClicked(ForcePasswordFragment.this);
        }
    };

    /**
     * Logs out with the token from the session given to this screen, not one read from storage.
     */
    public DebouncedClickListener logoutClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            presenter.logout(session.getAccessToken());
        }
    };

    /**
     * The keyboard's Done action submits the same way as the send button; other actions return
     * false so their default handling still runs.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSendClicked(ForcePasswordFragment.this);
                return true;
            }
            return false;
        }
    };

    /**
     * Tapping the input's error icon shows that error text in a dialog; this listener is set only
     * between onResume and onPause.
     */
    public CleanableEditText.OnErrorClickListener errorClickListener = new CleanableEditText.OnErrorClickListener() {
        @Override
        public void onErrorClickListener(CharSequence errorMessage) {
            I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());
            showDialog(i18nManager, null, String.valueOf(errorMessage), TAG_CUSTOM_ERROR);
        }
    };

    /**
     * Stores the session in the arguments; setupViews depends on it, because getSessionFromBundle
     * throws when the key is missing.
     */
    public static ForcePasswordFragment newInstance(final SessionModel session) {
        Bundle args = new Bundle();
        args.putParcelable(SESSION_INFO, session);
        ForcePasswordFragment fragment = new ForcePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter getPresenter() { return presenter; }

    @Override
    public void setupViews() {
        final Bundle extras = getArguments();
        // With no arguments at all, the session stays null unless saved state supplies one later.
        if (extras != null) {
            session = getSessionFromBundle(extras);
        }
    }

    @Override
    public void setupData() {
        // The fragment is attached as the presenter's view, and the presenter casts that view back
        // to ForcePasswordFragment to reach the button and the gate.
        presenter = new ForcePasswordPresenterImpl(getContext());
        presenter.attachView(this);
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());
        setToolbarTitle(i18nManager.getLocalizedString(R.string.intro_force_password_change_title_text,
                R.string.i18n_intro_force_password_change_title_text));

        setToolbarTitleColor(R.color.white);
    }

    @Override
    public View inflateContent(int layoutId) {
        // The content goes into the base fragment's stub, and the binding kept here is what every
        // later view access uses, so it is null until this runs.
        this.contentStub.setLayoutResource(layoutId);

        final View view = this.contentStub.inflate();
        binding = ForcePasswordChangeBinding.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state, when present, overrides the session taken from the arguments.
        if (savedInstanceState != null) {
            session = getSessionFromBundle(savedInstanceState);
        }

        I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());

        binding.singleInputLayout.topLabel.setText(i18nManager.getLocalizedString(R.string.intro_force_password_change_description_text,
                R.string.i18n_intro_force_password_change_description_text));

        binding.singleInputLayout.inputLayout.setVisibility(View.VISIBLE);
        binding.singleInputLayout.inputLayout.setHint(i18nManager.getLocalizedString(R.string.intro_force_password_change_new_password_hint_text,
                R.string.i18n_intro_force_password_change_new_password_hint_text));

        // Only the single new-password input is shown; the layout's second password field is
        // hidden.
        binding.singleInputLayout.passwordLayout.setVisibility(View.GONE);

        binding.singleInputLayout.sendButton.setText(i18nManager.getLocalizedString(R.string.intro_force_password_change_button_text,
                R.string.i18n_intro_force_password_change_button_text));
        // isNotEmpty("") is false, so the send button starts deactivated until the watcher sees
        // text.
        binding.singleInputLayout.sendButton.setActivated(isNotEmpty(""));
        binding.singleInputLayout.sendButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_white_text_button));

        EditText passwordInput = binding.singleInputLayout.inputLayout.getEditText();
        // The watcher and the Done handler are attached only when the layout holds an edit text.
        if (passwordInput != null) {
            passwordInput.addTextChangedListener(passwordWatcher);
            passwordInput.setOnEditorActionListener(editorActionListener);
        }

        binding.singleInputLayout.sendButton.setOnClickListener(sendClickListener);
        binding.logoutButton.setOnClickListener(logoutClickListener);

        setContentState(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Remove WatchListener
        EditText passwordInput = binding.singleInputLayout.inputLayout.getEditText();
        // The listeners are detached and their fields dropped, so the input and the send button no
        // longer refer back into this fragment.
        if (passwordInput != null) {
            passwordInput.removeTextChangedListener(passwordWatcher);
            passwordInput.setOnEditorActionListener(null);
            editorActionListener = null;
            passwordWatcher = null;
        }

        // Remove OnClickListener
        binding.singleInputLayout.sendButton.setOnClickListener(null);
        sendClickListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The error-click listener is removed while paused and reattached in onResume, so error
        // dialogs open only while the screen is in the foreground.
        binding.singleInputLayout.inputLayout.setOnErrorClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.singleInputLayout.inputLayout.setOnErrorClickListener(errorClickListener);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the session lets onActivityCreated restore the token after the fragment is
        // recreated.
        outState.putParcelable(SESSION_INFO, session);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is set before the base call so the base class already sees it during
        // onViewCreated.
        loadingPending = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.force_password_change_fragment;
    }

    // Interface

    @Override
    public void showEmptyState() {
        // An empty state is treated as a network problem, so the localized network error text is
        // shown in the error dialog.
        I18nManager i18n = I18nManager.getInstance(getContext());
        int localeRes = R.string.network_error_description;
        int fallbackRes = R.string.i18n_network_error_description;
        String message = i18n.getLocalizedString(localeRes, fallbackRes);
        showErrorDialog(message);
    }

    @Override
    public void showError(final String message) {
        showErrorDialog(message);
    }

    // Behavior

    public final boolean isNotEmpty(final CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    public void showErrorDialog(final String message) {
        // Uses the app's plain OK string rather than a localized one, and the same tag for the
        // dialog event and the fragment transaction.
        SharedWarningDialogFragment.newInstanceSimple(message, false, getString(R.string.ok), FORCE_PASSWORD_TAG_ERROR, FORCE_PASSWORD_CHANGE_NAME).show(getFragmentManager(), FORCE_PASSWORD_TAG_ERROR);
    }

    public void showCustomError(final String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());
            showDialog(i18nManager, null, message, TAG_CUSTOM_ERROR);
        }
    }

    public void showFieldErrors(Map<String, String> fieldErrors) {
        // Each entry is routed by its key, and only the password key has a target. For example, an
        // entry of password to "too short" puts "too short" as the input's error, while an entry
        // under email is dropped.
        if (fieldErrors != null && !fieldErrors.isEmpty()) {
            Set<Map.Entry<String, String>> entries = fieldErrors.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                CustomTextInputLayout inputLayout = null;
                switch (key) {
                    case PASSWORD_KEY:
                        inputLayout = binding.singleInputLayout.inputLayout;
                }
                if (inputLayout != null) {
                    inputLayout.setError(value);
                }
            }
        }
    }

    public void showDialog(final I18nManager i18nManager, final String title, final String message, final String tag) {
        // Shows a dialog with a red title colour and one localized OK button; the tag serves both
        // as the dialog's event tag and as the fragment tag.
        SharedWarningDialogFragment.newInstanceWithColor(title, R.color.red, message, false,
                i18nManager.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text), null,
                tag, FORCE_PASSWORD_CHANGE_NAME).show(getFragmentManager(), tag);
    }

    /**
     * Both checks throw IllegalStateException: one for a missing key, one for a value that is not
     * a SessionModel, which includes a stored null.
     */
    public final SessionModel getSessionFromBundle(final Bundle extras) {
        if (!extras.containsKey(SESSION_INFO)) {
            throw new IllegalStateException("Should receive the session information as extra");
        }
        final Parcelable sessionInfo = extras.getParcelable(SESSION_INFO);
        if (!(sessionInfo instanceof SessionModel)) {
            throw new IllegalStateException("Should receive the session model information as extra");
        }
        return (SessionModel) sessionInfo;
    }

    /**
     * Static and given the fragment explicitly; both the send button and the keyboard's Done
     * action end up here.
     */
    public static void onSendClicked(final ForcePasswordFragment view) {
        // The text is used as typed, without trimming, so a password made only of spaces counts as
        // non-empty.
        final String text = String.valueOf(view.binding.singleInputLayout.inputLayout.getText());
        final String message = "Send button clicked text(" + text + ")";
        final View currentFocus = view.findFocusedView();
        // The keyboard is hidden and focus moved to the focus holder before validation, so this
        // also happens when the empty-text dialog follows.
        if (currentFocus != null) {
            AppUtils.hideKeyboardIfFocused(currentFocus);
            view.binding.focusHolder.requestFocus();
        }

        I18nManager i18nManager = FacebookHelper.getI18nManager(view.getContext());
        // Empty input shows the invalid-password dialog and never calls the presenter or touches
        // canSubmit.
        if (TextUtils.isEmpty(text)) {
            view.showDialog(i18nManager,
                    i18nManager.getLocalizedString(R.string.intro_force_password_change_error_title_invalid_password, R.string.i18n_intro_force_password_change_error_title_invalid_password),
                    i18nManager.getLocalizedString(R.string.intro_force_password_change_error_description_invalid_password, R.string.i18n_intro_force_password_change_error_description_invalid_password),
                    TAG_INVALID_PHONE_ERROR);
        } else {
            // getAndSet returns the old value and closes the gate in one step, so a second tap
            // before the result arrives sees false and is ignored.
            if (view.canSubmit.getAndSet(false)) {
                view.presenter.changePassword(view.session.getAccessToken(), text);
            }
        }
    }
}
