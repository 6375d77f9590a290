/*
 * Runs the second registration form: it takes the earlier step's values from the launching intent,
 * fills the inflated form with them, and on the register button passes the widgets' current
 * contents to a RegisterPresenter. The presenter answers through the RegisterSecondStepView
 * callbacks. showLoading and hideLoading bracket the request, showError shows dialogs and marks
 * fields, and showUser returns RESULT_OK with an underage flag. Spinner listener classes call back
 * into selectFirstOption, selectSecondOption and the static helpers to keep month and day
 * consistent with the other choices. onCreate uses binding and presenter right after
 * super.onCreate, so both must already be set by then through inflateContent and setupData.
 */
package pt.mcdonalds.android.ui.intro.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.FieldErrorModel;
import pt.mcdonalds.android.dao.model.UserModel;
import app.databinding2.RegisterSecondStepBinding;
import app.databinding2.TextLayoutBinding;
import app.databinding2.VouchersToolbarBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.ui.droplist.DropListAdapter;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import app.ui.debounce.DebouncedClickListener;
import app.ui.intro.register.GuardianEmailInflateListener;
import app.ui.intro.register.RegisterCheckboxClickListener;
import app.ui.intro.register.RegisterFirstSpinnerListener;
import app.ui.intro.register.RegisterPresenter;
import app.ui.intro.register.RegisterSecondSpinnerListener;
import app.ui.intro.register.RegisterSecondStepView;
import app.ui.intro.register.RegisterThirdSpinnerListener;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Acts both as the presenter's view and as host for the shared warning dialogs. Button presses on
 * those dialogs come back through onWarningDialogButtonPressed, which uses the sender and popup
 * tags below to pick out its own dialogs.
 */
public class RegisterSecondStepActivity extends ErrorHandlerActivity
        implements RegisterSecondStepView {

    /**
     * Popup tags name the dialog a button event belongs to, and TAG is passed as the sender tag of
     * every dialog shown here. Only events whose sender tag equals TAG are acted on.
     */
    private static final String TAG_DIALOG_WARNING = "RegisterSecondStepActv:LEAVING_WARNING";
    private static final String TAG_ERROR = "RegisterSecondStepActv:Error";
    private static final String TAG_CUSTOM_ERROR = "RegisterSecondStepActv:CUSTOM_ERROR";

    private static final String TAG = "RegisterSecondStepActv";

    /**
     * Created and attached in setupData; getPresenter hands this same instance to the base class.
     */
    public RegisterPresenter presenter;

    public I18nManager i18nManager;

    /**
     * Gate for the register action. The click handler swaps it to false, and only hideLoading or
     * onResume set it back to true, so taps made while a request is running are dropped.
     */
    public AtomicBoolean clickAllowed = new AtomicBoolean(true);

    /**
     * setupViews seeds these from the intent extras, and onCreate replaces name, email, year and
     * month with the stored user's values when there is one. The submit handler does not read
     * these fields; it reads the widgets and the presenter's selections instead.
     */
    public String userIdCode, name, email, year, month, day, password, guardianEmail;
    public String selectedYear, selectedMonth, selectedDay;
    public boolean receiveNewsletters;

    public RegisterSecondStepBinding binding;

    public VouchersToolbarBinding toolbarBinding;

    /**
     * Built in onCreate from the presenter's year, month and day lists, each with a localized
     * hint. selectFirstOption and selectSecondOption use getCount() - 1 from these adapters as the
     * last selectable position.
     */
    public DropListAdapter dayAdapter, monthAdapter, yearAdapter;

    /**
     * Added to all five text inputs in onCreate and removed in onDestroy. Each keystroke in any of
     * them sets the register button enabled.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Nothing to do
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            isFormValid();

            binding.registerButton.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Nothing to do
        }
    };

    /**
     * Attached to the text inputs in onResume and detached in onPause, so tapping an input's error
     * opens the custom error dialog only while the screen is in the foreground. The error text is
     * shown as it is.
     */
    public CleanableEditText.OnErrorClickListener errorClickListener = new CleanableEditText.OnErrorClickListener() {
        @Override
        public void onErrorClickListener(CharSequence error) {
            I18nManager i18nManager = FacebookHelper.getI18nManager(RegisterSecondStepActivity.this);

            displayCustomErrorDialog(RegisterSecondStepActivity.this,
                    i18nManager, String.valueOf(error), TAG_CUSTOM_ERROR);
        }
    };

    /**
     * Returning false leaves the touch unconsumed, so the spinner still handles it and opens its
     * list as usual.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            motionEvent.getAction();
            return false;
        }
    };

    public final boolean isFormValid() {
        return true;
    }

    /**
     * Sets the button's enabled state from isFormValid. The static refreshState lets code that
     * holds only the activity reference trigger the same update.
     */
    public final void updateSubmitState() {
        binding.registerButton.setEnabled(isFormValid());
    }

    public static void refreshState(RegisterSecondStepActivity activity) {
        activity.updateSubmitState();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        // The screen cannot open without an authorization code. A missing or empty bundle, or one
        // lacking EXTRA_USER_ID_CODE, throws IllegalArgumentException. userIdCode later goes to
        // registerUser as its first argument.
        Bundle b = getIntent().getExtras();

        if (b == null || b.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }

        // Extract bundle data
        if (b.containsKey("EXTRA_USER_ID_CODE")) {
            userIdCode = b.getString("EXTRA_USER_ID_CODE");
        } else {
            throw new IllegalArgumentException("Bundle must have an object representing the " +
                    "phone authorization code.");
        }

        // These keys are optional: getString yields null for an absent key, and the newsletter
        // flag falls back to false.
        name = b.getString("INPUT_NAME");
        email = b.getString("INPUT_EMAIL");
        year = b.getString("INPUT_DATE_YEAR");
        month = b.getString("INPUT_DATE_MONTH");
        day = b.getString("INPUT_DATE_DAY");

        password = b.getString("INPUT_PASSWORD");
        guardianEmail = b.getString("INPUT_GUARDIAN_EMAIL");
        receiveNewsletters = b.getBoolean("INPUT_RECEIVE_NEWSLETTERS", false);

    }

    @Override
    public void setupData() {
        // The presenter is bound to this view before onCreate's body asks it for years, months,
        // days and the stored user.
        presenter = new RegisterPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public View inflateContent(int layoutId) {
        // Inflates the content stub and keeps its binding. Every later access to binding depends
        // on this having run.
        contentStub.setLayoutResource(layoutId);
        View view = contentStub.inflate();
        binding = RegisterSecondStepBinding.bind(view);
        return view;
    }

    @Override
    public View inflateToolbar(final int layoutId) {
        View toolbarView = super.inflateToolbar(layoutId);
        // Keeps the toolbar binding so that setupToolbar can set the page indicator text.
        toolbarBinding = VouchersToolbarBinding.bindView(toolbarView);
        return toolbarView;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_register_second_step;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.fragment_vouchers_toolbar;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly. It opens a confirm/cancel dialog tagged
        // TAG_DIALOG_WARNING and sent from TAG, and onWarningDialogButtonPressed finishes only
        // when OK is pressed.
        SharedWarningDialogFragment dialog = SharedWarningDialogFragment
                .newInstanceWithCancel(null,
                                   FacebookHelper.getI18nManager(this).getLocalizedString(
                                           R.string.intro_register_close,
                                           R.string.i18n_intro_register_close),
                                   true,
                                   FacebookHelper.getI18nManager(this).getLocalizedString(
                                           R.string.intro_register_close_ok,
                                           R.string.i18n_intro_register_close_ok),
                                   FacebookHelper.getI18nManager(this).getLocalizedString(
                                           R.string.intro_register_close_cancel,
                                           R.string.i18n_intro_register_close_cancel),
                                   TAG_DIALOG_WARNING,
                                   TAG);
        dialog.show(getSupportFragmentManager(), TAG_DIALOG_WARNING);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        i18nManager = I18nManager.getInstance(this);
        setBackgroundColorRes(R.color.gray);

        // Reports this screen's name to analytics once per creation.
        AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_register_profile));

        // The continue listener is debounced, and clickAllowed adds a second guard against
        // repeated submits.
        binding.registerButton.setOnClickListener(continueClickListener);
        binding.allowUseOfInfo.setOnClickListener(new RegisterCheckboxClickListener(this));
        binding.nameInput.getEditText().addTextChangedListener(textWatcher);
        binding.emailInput.getEditText().addTextChangedListener(textWatcher);
        binding.passwordInput.getEditText().addTextChangedListener(textWatcher);
        binding.guardianEmailInput.getEditText().addTextChangedListener(textWatcher);
        binding.redeemCodeInput.getEditText().addTextChangedListener(textWatcher);
        binding.registerButton.setEnabled(true);

        // Create adapters for the spinners
        yearAdapter = new DropListAdapter(this,
                                          presenter.getYears(),
                                          i18nManager.getLocalizedString(
                                                  R.string.intro_register_birthdate_year_hint,
                                                  R.string.i18n_intro_register_birthdate_year_hint));
        monthAdapter = new DropListAdapter(this,
                                           presenter.getMonths(),
                                           i18nManager.getLocalizedString(
                                                   R.string.intro_register_birthdate_month_hint,
                                                   R.string.i18n_intro_register_birthdate_month_hint));
        // The initial day list is built for the fixed year 2000 and month 1, with the "not
        // available" hint text passed to buildDays.
        dayAdapter = new DropListAdapter(this,
                                         presenter.buildDays(2000,
                                                             1,
                                                             i18nManager.getLocalizedString(
                                                                     R.string.intro_register_birthdate_day_na_hint,
                                                                     R.string.i18n_intro_register_birthdate_day_na_hint)),
                                         i18nManager.getLocalizedString(
                                                 R.string.intro_register_birthdate_day_hint,
                                                 R.string.i18n_intro_register_birthdate_day_hint));
        // Apply on the spinners
        binding.birthdateYear.setAdapter(yearAdapter);
        // Year and month start at position getCount(), while the day spinner below starts at 0
        // with setHintDisplayed(true).
        binding.birthdateYear.setSelection(yearAdapter.getCount());
        // The pairing matters: the year spinner's listener is RegisterThirdSpinnerListener, the
        // month's is RegisterSecondSpinnerListener and the day's is RegisterFirstSpinnerListener.
        // selectSecondOption then adjusts the month spinner and selectFirstOption adjusts the day
        // spinner.
        binding.birthdateYear.setOnItemSelectedListener(new RegisterThirdSpinnerListener(this));

        binding.birthdateMonth.setAdapter(monthAdapter);
        binding.birthdateMonth.setSelection(monthAdapter.getCount());
        binding.birthdateMonth.setOnItemSelectedListener(new RegisterSecondSpinnerListener(this));

        binding.birthdateDay.setAdapter(dayAdapter);
        binding.birthdateDay.setSelection(0);
        binding.birthdateDay.setHintDisplayed(true);
        binding.birthdateDay.setOnItemSelectedListener(new RegisterFirstSpinnerListener(this));

        // Set colors to dropdowns
        final int color = ContextCompat.getColor(this, R.color.green);

        // Each spinner's current background is tinted green and set back on the same view. The
        // three blocks reuse one local variable, one spinner at a time.
        Drawable db = binding.birthdateYear.getBackground();
        db = AppUtils.tintDrawable(db, color);
        AppUtils.setBackgroundCompat(db, binding.birthdateYear);

        db = binding.birthdateMonth.getBackground();
        db = AppUtils.tintDrawable(db, color);
        AppUtils.setBackgroundCompat(db, binding.birthdateMonth);

        db = binding.birthdateDay.getBackground();
        db = AppUtils.tintDrawable(db, color);
        AppUtils.setBackgroundCompat(db, binding.birthdateDay);

        // Set touch listener
        binding.birthdateYear.setOnTouchListener(touchListener);
        binding.birthdateMonth.setOnTouchListener(touchListener);
        binding.birthdateDay.setOnTouchListener(touchListener);

        setToolbarTitle(I18nManager.getInstance(this).getLocalizedString(
                R.string.intro_register_create_account,
                R.string.i18n_intro_register_create_account));
        setToolbarTitleColor(R.color.white);

        // Apply stored data
        UserModel user = presenter.getUser();
        // A stored user overrides the intent values for name, email, year and month only. Day,
        // password, guardian email and the newsletter flag still come from the intent.
        if (user != null) {
            name = user.getName();
            email = user.getEmail();
            year = user.getYear();
            month = user.getMonth();
        }

        binding.nameInput.setText(name);
        binding.emailInput.setText(email);
        binding.guardianEmailInput.setText(guardianEmail);
        binding.passwordInput.setText(password);

        binding.allowUseOfInfo.setSelected(receiveNewsletters);

        // Spinner positions are restored only for non-null values. getPosition looks the stored
        // string up in the matching adapter.
        if (year != null) {
            binding.birthdateYear.setSelection(yearAdapter.getPosition(year));
        }

        if (month != null) {
            binding.birthdateMonth.setSelection(monthAdapter.getPosition(month));
        }

        if (day != null) {
            binding.birthdateDay.setSelection(dayAdapter.getPosition(day));
        }

        hideContent();
    }

    @Override
    public void onDestroy() {
        // The watchers and touch listeners are detached from the bound views first. textWatcher is
        // nulled last, because removeTextChangedListener needs the same instance that was added.
        super.onDestroy();

        i18nManager = null;

        binding.nameInput.getEditText().removeTextChangedListener(textWatcher);
        binding.emailInput.getEditText().removeTextChangedListener(textWatcher);
        binding.passwordInput.getEditText().removeTextChangedListener(textWatcher);
        binding.guardianEmailInput.getEditText().removeTextChangedListener(textWatcher);
        binding.redeemCodeInput.getEditText().removeTextChangedListener(textWatcher);

        binding.birthdateYear.setOnTouchListener(null);
        binding.birthdateMonth.setOnTouchListener(null);
        binding.birthdateDay.setOnTouchListener(null);

        textWatcher= null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Counterpart of onResume: the error-click listener is cleared on every input that
        // onResume set it on.
        binding.nameInput.setOnErrorClickListener(null);
        binding.emailInput.setOnErrorClickListener(null);
        binding.passwordInput.setOnErrorClickListener(null);
        binding.guardianEmailInput.setOnErrorClickListener(null);
        binding.redeemCodeInput.setOnErrorClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reopening the gate on resume means a request whose hideLoading never arrived does not
        // leave the button ignoring taps after the user returns.
        clickAllowed.set(true);

        binding.nameInput.setOnErrorClickListener(errorClickListener);
        binding.emailInput.setOnErrorClickListener(errorClickListener);
        binding.passwordInput.setOnErrorClickListener(errorClickListener);
        binding.guardianEmailInput.setOnErrorClickListener(errorClickListener);
        binding.redeemCodeInput.setOnErrorClickListener(errorClickListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Date values come from the fields, not from the spinners, while the texts and the
        // newsletter flag are read from the widgets. The keys share their names with the extras
        // read in setupViews, plus INPUT_REDEEM_CODE.
        outState.putString("INPUT_DATE_YEAR", year);
        outState.putString("INPUT_DATE_MONTH", month);
        outState.putString("INPUT_DATE_DAY", day);

        outState.putString("INPUT_NAME", binding.nameInput.getText().toString());
        outState.putString("INPUT_EMAIL", binding.emailInput.getText().toString());
        outState.putString("INPUT_PASSWORD", binding.passwordInput.getText().toString());
        outState.putString("INPUT_GUARDIAN_EMAIL", binding.guardianEmailInput.getText().toString());
        outState.putString("INPUT_REDEEM_CODE", binding.redeemCodeInput.getText().toString());

        outState.putBoolean(
                "INPUT_RECEIVE_NEWSLETTERS", binding.allowUseOfInfo.isSelected());

        // The base class saves its own state after the form values are written.
        super.onSaveInstanceState(outState);
    }

    // *********************************************************************************************
    // RegisterSecondStepView implementation.
    // *********************************************************************************************

    @Override
    public void showLoading() {
        // The button shows its own progress state while the presenter works.
        binding.registerButton.showLoading();
    }

    @Override
    public void hideLoading() {
        // The gate reopens before the button leaves its loading state, so the next tap after a
        // finished request is accepted.
        clickAllowed.set(true);
        binding.registerButton.hideLoading();
    }

    @Override
    public void showError(final ErrorModel error) {
        // Handles the error in two passes. A non-empty general message opens the custom error
        // dialog, and then each field error is matched to a view by its sub-field key. For
        // example, a field error with sub-field "mes_nascimento" turns the birthdate label red,
        // just as "ano_nascimento" or "dia_nascimento" would. Keys not listed leave inputView null
        // and are skipped.
        if (error == null) {
            return;
        }

        String justError = error.getMessage();

        if (!TextUtils.isEmpty(justError)) {
            I18nManager i18nManager = FacebookHelper.getI18nManager(this);
            showCustomErrorDialog(i18nManager, justError, TAG_CUSTOM_ERROR);
        }

        final List<FieldErrorModel> fieldErrors = error.getFields();

        // Without field errors only the dialog, if any, is shown.
        if (fieldErrors == null || fieldErrors.isEmpty()) {
            return;
        }

        for (FieldErrorModel fieldError: fieldErrors) {
            View inputView = null;

            String field = fieldError.getField().getSubField();

            switch (field) {
                case "nome":
                    inputView = binding.nameInput;
                    break;
                case "password":
                    inputView = binding.passwordInput;
                    break;
                case "email_tutor":
                    inputView = binding.guardianEmailInput;
                    break;
                case "email":
                    inputView = binding.emailInput;
                    break;
                case "ano_nascimento":
                case "mes_nascimento":
                case "dia_nascimento":
                    inputView = binding.birthdateLabel;
                    break;
                case "permite_comunicacao":
                    inputView = binding.allowUseOfInfo;
                    break;
                case "codigo_promocional":
                    inputView = binding.redeemCodeInput;
                    break;
            }

            if (inputView == null) {
                continue;
            }
            // Text input layouts show the message inline. A TPFontableTextView only turns red, so
            // its message is not shown. A view of any other type is left unchanged.
            if (inputView instanceof CustomTextInputLayout) {
                ((CustomTextInputLayout) inputView).setError(
                        fieldError.getMessage());
            } else if (inputView instanceof TPFontableTextView) {
                ((TPFontableTextView) inputView).setTextColor(
                        ContextCompat.getColor(this, R.color.red));
            }
        }
    }
    /**
     * Shows the same localized generic error message whatever text it is given.
     */
    @Override
    public void showError(String error) {
        showErrorDialog(I18nManager.getInstance(this).
                getLocalizedString(R.string.intro_recover_password_generic_error_message,
                                   R.string.i18n_intro_recover_password_generic_error_message));
    }

    /**
     * An empty result is reported to the user as a network error dialog.
     */
    @Override
    public void showEmptyState() {
        showErrorDialog(I18nManager.getInstance(this).
                getLocalizedString(R.string.network_error_description,
                                   R.string.i18n_network_error_description));
    }

    /**
     * Ends the screen successfully, passing the underage flag back to the caller under
     * IS_UNDERAGED. user is dereferenced, so it must not be null.
     */
    @Override
    public void showUser(final UserModel user) {
        // Put user age on answer
        Intent data = new Intent();
        data.putExtra("IS_UNDERAGED", user.isUnderAged());
        setResult(RESULT_OK, data);

        // Finish on the spot
        finish();
    }

    /**
     * Binds the continue button click event;
     */
    public DebouncedClickListener continueClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // getAndSet reads and closes the gate in a single atomic step, so two quick taps
            // cannot both get through.
            if (!clickAllowed.getAndSet(false)) {
                return;
            }

            // Text inputs are read fresh and trimmed; leading and trailing spaces never reach the
            // presenter.
            String name = String.valueOf(binding.nameInput.getText()).trim();
            String email = String.valueOf(binding.emailInput.getText()).trim();
            String guardianEmail = String.valueOf(binding.guardianEmailInput.getText()).trim();
            String password = String.valueOf(binding.passwordInput.getText()).trim();

            // The birth date comes from the presenter's selections, not from the year, month and
            // day fields filled in setupViews.
            String year = presenter.getSelectedYear();
            String month = presenter.getSelectedMonth();
            String day = presenter.getSelectedDay();
            String redeemCode = String.valueOf(binding.redeemCodeInput.getText()).trim();

            boolean receiveNewsletters = binding.allowUseOfInfo.isSelected();

            // Hides the keyboard and moves focus to the focus holder, so no input keeps focus
            // while the request runs.
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                AppUtils.hideKeyboardIfFocused(focusedView);
                binding.focusHolder.requestFocus();
            }

            // Argument order differs from the field order: guardianEmail comes before password,
            // then redeemCode. Keep it in step with the registerUser signature.
            presenter.registerUser(
                    userIdCode,
                    name,
                    email,
                    year,
                    month,
                    day,
                    guardianEmail,
                    password,
                    redeemCode,
                    receiveNewsletters);
        }
    };

    /**
     * Show error dialog with the provided message;
     */
    public final void showErrorDialog(final String message) {
        // Try to display a dialog
        SharedWarningDialogFragment dialog = SharedWarningDialogFragment
                .newInstanceSimple(message, false, getString(R.string.ok),
                                   TAG_ERROR, TAG);
        // A simple dialog with a single OK button. Its popup tag TAG_ERROR does not trigger any
        // action in onWarningDialogButtonPressed.
        dialog.show(getSupportFragmentManager(), TAG_ERROR);
    }

    // Static entry point to the custom error dialog, used by the error click listener
    public static void displayCustomErrorDialog(RegisterSecondStepActivity activity,
                                                I18nManager i18nManager, String error, String tag) {
        // Static form, so the error-click listener can open the dialog through the activity
        // reference.
        activity.showCustomErrorDialog(i18nManager, error, tag);
    }

    /**
     * Red-accented dialog with a localized OK label and a null cancel label. The caller's tag
     * serves as both popup tag and fragment tag; since it is not TAG_DIALOG_WARNING, pressing OK
     * only closes the dialog.
     */
    public final void showCustomErrorDialog(I18nManager i18nManager, String error, final String tag) {
        // Try to display a dialog
        SharedWarningDialogFragment dialog = SharedWarningDialogFragment
                .newInstanceWithoutImage(null,
                                   R.color.red,
                                   error,
                                   false,
                                   i18nManager.getLocalizedString(
                                           R.string.dialog_ok_text,
                                           R.string.i18n_dialog_ok_text),
                                   null,
                                   tag,
                                   TAG);
        dialog.show(getSupportFragmentManager(), tag);
    }


    /**
     * Acts only on events sent from this screen and, among those, only on the leave-confirmation
     * dialog.
     */
    @Override
    public void onWarningDialogButtonPressed(final SharedWarningDialogButtonPressedEvent.Button button,
                                             final String popupTag,
                                             final String senderTag) {
        // Check to see if the warning dialog tag matches this class's tag;
        if (!TAG.equals(senderTag)) {
            return;
        }

        // Check to see if the tag on the dialog matches any of our possible tags;
        if (TAG_DIALOG_WARNING.equals(popupTag)) {
            // The order matters: the result is set to RESULT_CANCELED and the current user is
            // persisted through the presenter before the activity finishes.
            if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
                setResult(RESULT_CANCELED);
                presenter.persistCurrentUser();
                finish();
            } else if (button == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
                // Nothing happens
            }
        }
    }

    /**
     * Moves the month spinner to its last item when its current position is past the given one; a
     * negative position is ignored. For example, position 5 with the month at 8 moves the month to
     * getCount() - 1.
     */
    @Override
    public void selectSecondOption(final int position) {
        if (position >= 0
                && binding.birthdateMonth.getSelectedItemPosition() > position) {
            binding.birthdateMonth.setSelection(monthAdapter.getCount() - 1);
        }
    }

    /**
     * Same check for the day spinner, but it is skipped while the spinner still shows its hint.
     * With position 27, a day at 30 and the hint hidden, the day moves to getCount() - 1.
     */
    @Override
    public void selectFirstOption(final int position) {
        if (binding.birthdateDay.getSelectedItemPosition() > position
                && !binding.birthdateDay.isHintDisplayed()) {
            binding.birthdateDay.setSelection(dayAdapter.getCount() - 1);
        }
    }

    /**
     * Sets the birthdate label back to green after showError has turned it red.
     */
    public static void applyGreenTextColor(RegisterSecondStepActivity activity) {
        activity.binding.birthdateLabel.setTextColor(ContextCompat.getColor(activity, R.color.green));
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The close icon hides the keyboard and then follows the same confirmation path as the
        // back button.
        toolbar.setNavigationIcon(R.drawable.ic_action_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(RegisterSecondStepActivity.this);
                RegisterSecondStepActivity.this.onBackPressed();
            }
        });

        // The indicator shows the full string with the bold substring set in the bold slab font.
        String boldString = getString(R.string.register_third_page_indicator_full_bold);
        String fullString = getString(R.string.register_third_page_indicator_full);

        SpannableStringBuilder toolbarIndicator = AppUtils.buildRobotoSpan(
                this, R.string.fontRobotoSlabBold, fullString,
                boldString);

        toolbarBinding.toolbarIndicator.setText(toolbarIndicator);
    }

    @Override
    public void setNextEnabled(boolean isVisible) {
        // Shows or hides the guardian email input and its warning together.
        binding.guardianEmailInput.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        // On the first call the warning stub is inflated, and the inflate listener carries the
        // flag to apply once the view exists. Later calls set the visibility directly.
        if (!binding.warningStub.isInflated()) {
            binding.warningStub.setOnInflateListener(
                new GuardianEmailInflateListener(this, isVisible));
            binding.warningStub.getViewStub().inflate();
        } else {
            setWarningVisible(isVisible, binding.warningStub.getRoot());
        }
    }

    // Static entry point to the warning visibility, used once the warning stub is inflated
    public static void bindGuardianWarning(RegisterSecondStepActivity activity,
                                           boolean isVisible, View rootView) {
        // Static form used once the warning stub has been inflated, to apply the visibility flag
        // passed when inflation began.
        activity.setWarningVisible(isVisible, rootView);
    }

    /**
     * Sets the visibility of the warning text.
     */
    public final void setWarningVisible(final boolean isVisible, final View rootView) {
        // Does nothing before the stub is inflated. After that, it looks up the data binding of
        // the inflated root and toggles its text view.
        if (!binding.warningStub.isInflated()) {
            return;
        }

        TextLayoutBinding textLayoutBinding = DataBindingUtil.getBinding(rootView);
        textLayoutBinding.textView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
