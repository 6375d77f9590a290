/*
 * Lets the user pick an amount of points to transfer, submits it and reports success back to the
 * calling activity. setupViews reads the PointsModel from the intent, throwing if the key is
 * missing, and setupData builds a PointsTransferPresenter around it. onCreate needs binding and
 * presenter already set by the base onCreate, then wires the input, seek bar and submit listeners.
 * The amount is chosen on the circular seek bar, whose progress goes to the presenter, or typed,
 * where each change revalidates and toggles the submit view. The presenter answers through
 * updateAmount, showFieldErrors, showTransferError and showSuccess, and error code 70 leads to a
 * dialog that can open InviteFriendsActivity.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.PointsTransferBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.points.transfer.EditorActionHandler;
import app.points.transfer.KeyImeBackHandler;
import app.points.transfer.PointsTransferPresenter;
import app.points.transfer.PointsTransferView;
import app.points.transfer.TransferActions;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.invitefriends.InviteFriendsActivity;
import pt.mcdonalds.android.widget.CircularSeekBar;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

public class PointsTransferActivity extends ErrorHandlerActivity implements TransferActions, CleanableEditText.OnErrorClickListener {

    /**
     * The owner string "PointsTransferActivity" sent with these dialog tags is what
     * onWarningButtonPressed filters on.
     */
    private static final String DIALOG_ERROR_TAG = "PointsTransferActivity:TAG_ERROR_DIALOG";

    private static final String TAG_INVITE_FRIENDS = "PointsTransferActivity :INVITE_FRIENDS";

    /**
     * Error code that switches to the invite-friends dialog; messages, field keys and error texts
     * are compared against its string form "70".
     */
    private static final int ERROR_CODE_INVITE_FRIENDS = 70;

    public PointsTransferBinding binding;

    public PointsModel points;

    public PointsTransferView presenter;

    /**
     * Guards against double submission: the first submit tap sets it false, and only hideLoading
     * and onResume set it back to true.
     */
    public AtomicBoolean canSubmit = new AtomicBoolean(true);

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Restores the seek bar layout and closes the keyboard on every tap, even when the
            // gate blocks the submit.
            setErrorVisibility(PointsTransferActivity.this, View.VISIBLE);
            hideKeyboard(PointsTransferActivity.this);
            if (canSubmit.getAndSet(false)) {
                presenter.submitTransfer();
            }
        }
    };

    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // While the input has focus the seek bar and point texts are hidden, so the input is
            // anchored to the top; losing focus shows them again and anchors it to the bottom.
            if (hasFocus) {
                setErrorVisibility(PointsTransferActivity.this, View.GONE);
            } else {
                setErrorVisibility(PointsTransferActivity.this, View.VISIBLE);
            }
        }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setErrorVisibility(PointsTransferActivity.this, View.VISIBLE);
                hideKeyboard(PointsTransferActivity.this);
            }
            // Returns true for every action, so the event counts as handled even for actions other
            // than Done.
            return true;
        }
    };

    public CircularSeekBar.OnCircularSeekBarChangeListener seekBarListener = new CircularSeekBar.OnCircularSeekBarChangeListener() {
        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
            // Every progress change, whether from the user or not, is passed on; updateAmount
            // detaches this listener while it moves the bar itself.
            presenter.setAmountProgress(progress);
        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {
        }
    };

    @Override
    public void setupViews() {
        // The points extra is a precondition for the whole screen, since the presenter and the
        // point texts are built from it.
        if (!getIntent().getExtras().containsKey("BUNDLE_CODE_POINTS_TRANSFER_INFO")) {
            throw new IllegalArgumentException("Bundle must have the points information.");
        }

        points = getIntent().getParcelableExtra("BUNDLE_CODE_POINTS_TRANSFER_INFO");
    }

    @Override
    public void setupData() {
        presenter = new PointsTransferPresenter(this, points);
        presenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showEmptyAmountError() {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        showErrorDialog(i18nManager.getLocalizedString(R.string.points_transfer_telephone_not_valid_title,
                R.string.i18n_points_transfer_telephone_not_valid_title),
                i18nManager.getLocalizedString(R.string.points_transfer_telephone_not_valid_message,
                        R.string.i18n_points_transfer_telephone_not_valid_message));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.points_transfer_layout;
    }

    @Override
    public View inflateContent(int layoutId) {
        contentStub.setLayoutResource(layoutId);
        binding = PointsTransferBinding.bind(contentStub.inflate());
        return binding.getRoot();
    }

    @Override
    public void showLoading() {
        binding.loadingView.showLoading();
    }

    @Override
    public void hideLoading() {
        canSubmit.set(true);
        binding.loadingView.hideLoading();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setToolbarTitle(I18nManager.getInstance(this).getLocalizedString(R.string.points_transfer_title_message, R.string.i18n_points_transfer_title_message));
        setToolbarTitleColor(R.color.white);

        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(PointsTransferActivity.this);
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackgroundColorRes(R.color.gray);

        binding.inputLayout.setOnFocusChangeListener(focusListener);
        binding.inputEditText.setOnEditorActionListener(editorActionListener);
        binding.inputEditText.setKeyImeChangeListener(new KeyImeBackHandler(this));
        binding.inputEditText.addTextChangedListener(textWatcher);
        binding.inputEditText.setOnEditorActionListener(new EditorActionHandler(this));

        binding.loadingView.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_white_text_button));

        // The initial submit state is the presenter's verdict on an empty amount, before any text
        // is typed.
        binding.loadingView.setActivated(presenter.validateAmount(""));
        binding.loadingView.setOnClickListener(submitClickListener);

        binding.circularSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // Set points
        if (points != null) {
            // Point texts are filled only when the model carries transfer settings; otherwise they
            // keep their layout defaults.
            if (points.getTransfer() != null) {
                int availablePoints = 0;
                int transferPoints = 0;

                // If the total does not parse, the minimum is never read, so both texts show 0; a
                // total of "1200" with minimum 50 shows 1200 and 50.
                try {
                    availablePoints = Integer.valueOf(points.getTotal());
                    transferPoints = points.getTransfer().getMin();

                } catch (Exception exception) {
                    // Values that cannot be read fall back to zero
                }

                String pointsUnit = getResources().getString(R.string.points_transfer_points_unit);

                String pointsText = getResources().getString(R.string.points_transfer_total_points_text, availablePoints, pointsUnit);

                // The unit part of the total text is shrunk with an AbsoluteSizeSpan of the
                // subscript size.
                binding.timeText.setText(AppUtils.highlightSpans(
                        pointsText, pointsUnit, new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.points_transfer_subscript_text_size))));

                binding.titleText.setText(String.valueOf(transferPoints));
            }
        }

        hideContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the widget listeners that point back into this activity.
        binding.inputEditText.setKeyImeChangeListener(null);
        binding.circularSeekBar.setOnSeekBarChangeListener(null);

        binding.inputEditText.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onErrorClickListener(CharSequence error) {
        // The error text "70" is the one showFieldErrors sets for the invite-friends code, so
        // tapping it opens the invite dialog; any other error text is shown in a plain error
        // dialog.
        if ("70".equals(error)) {
            showInviteFriendsError();
        } else {
            showErrorDialog(String.valueOf(error));
        }
    }

    @Override
    public void updateAmount(int points, float progressFloat) {
        binding.titleText.setText(String.valueOf(points));

        // A negative progress updates only the number and leaves the seek bar where it is.
        // Detaching seekBarListener around setProgress keeps this programmatic move from being
        // sent back to presenter.setAmountProgress.
        if (progressFloat >= 0.f) {
            binding.circularSeekBar.setOnSeekBarChangeListener(null);
            binding.circularSeekBar.setProgress(progressFloat);
            binding.circularSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Revalidates on each keystroke and activates the submit view only for a valid amount.
            boolean validAmount = presenter.validateAmount(s);
            binding.loadingView.setActivated(validAmount);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shows or hides the seek bar and point texts, anchoring the input to the bottom
     * of the content when they are visible and to the top otherwise.
     */
    public static void setErrorVisibility(PointsTransferActivity activity, int visible) {
        int seekBarVisibility = visible;

        activity.binding.circularSeekBar.setVisibility(seekBarVisibility);
        activity.binding.titleText.setVisibility(seekBarVisibility);
        activity.binding.timeText.setVisibility(seekBarVisibility);

        // A fresh ConstraintSet pins rootLayout's left and right to contentRoot. It also pins the
        // bottom when visible is VISIBLE and the top for any other value, including INVISIBLE.
        ConstraintSet set = new ConstraintSet();
        set.constrainWidth(activity.binding.rootLayout.getId(), ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(activity.binding.rootLayout.getId(), ConstraintSet.WRAP_CONTENT);
        set.connect(activity.binding.rootLayout.getId(), ConstraintSet.LEFT, activity.binding.contentRoot.getId(), ConstraintSet.LEFT, 0);
        set.connect(activity.binding.rootLayout.getId(), ConstraintSet.RIGHT, activity.binding.contentRoot.getId(), ConstraintSet.RIGHT, 0);
        if (visible == View.VISIBLE) {
            set.connect(activity.binding.rootLayout.getId(), ConstraintSet.BOTTOM, activity.binding.contentRoot.getId(), ConstraintSet.BOTTOM, 0);
        } else {
            set.connect(activity.binding.rootLayout.getId(), ConstraintSet.TOP, activity.binding.contentRoot.getId(), ConstraintSet.TOP, 0);
        }
        set.applyTo(activity.binding.contentRoot);
        activity.binding.contentRoot.setConstraintSet(null);

    }

    /**
     * Hides the keyboard and moves the focus to the circular seek bar.
     *
     * @param activity PointsTransferActivity
     */
    public static void hideKeyboard(PointsTransferActivity activity) {
        // Does nothing when no view has focus.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            AppUtils.hideKeyboardIfFocused(focusedView);
            activity.binding.circularSeekBar.requestFocus();
        }
    }

    @Override
    public void showTransferError(final String message) {
        // Message "70" opens the invite-friends dialog, any other non-empty message is shown as
        // is, and a null or empty one gets the localized generic transfer error.
        if (!TextUtils.isEmpty(message)) {
            if (String.valueOf(ERROR_CODE_INVITE_FRIENDS).equals(message)) {
                showInviteFriendsError();
            } else {
                showErrorDialog(message);
            }
        } else {
            showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.points_transfer_error_message,
                    R.string.i18n_points_transfer_error_message));
        }

        hideContent();
    }

    @Override
    public void showFieldErrors(Map<String, String> errors) {
        // Only the keys "70" and "telemovel" map to a field, both to the single input layout, and
        // other keys are ignored. For "70" the error text is the key itself so
        // onErrorClickListener can recognise it: {"telemovel": "Invalid"} shows "Invalid", while
        // {"70": anything} shows "70".
        Set<String> errorSet = errors.keySet();

        for (String s : errorSet) {
            CustomTextInputLayout inputLayout = null;

            switch (s) {
                case "70":
                    inputLayout = binding.inputLayout;
                    break;
                case "telemovel":
                    inputLayout = binding.inputLayout;
                    break;
            }
            if (inputLayout != null) {
                if (String.valueOf(ERROR_CODE_INVITE_FRIENDS).equals(s)) {
                    inputLayout.setError(s);
                } else {
                    inputLayout.setError(errors.get(s));
                }
                inputLayout.setOnErrorClickListener(this);
            }
        }
    }

    /**
     * Red dialog without a title and with only an OK button; its presses reach
     * onWarningButtonPressed under DIALOG_ERROR_TAG and fall to the default branch.
     */
    public void showErrorDialog(String message) {
        SharedWarningDialogFragment.newInstanceWithoutImage(null, R.color.red,
                message,
                false,
                getString(R.string.ok),
                null,
                DIALOG_ERROR_TAG, "PointsTransferActivity")
                .show(getSupportFragmentManager(), DIALOG_ERROR_TAG);
    }

    @Override
    public void showSuccess() {
        // Hands the localized success text to the calling activity under "RESULT_MESSAGE" with
        // RESULT_OK, then closes this screen.
        Intent intent = new Intent();
        String bundle = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.points_transfer_success_message, R.string.i18n_points_transfer_success_message);
        intent.putExtra("RESULT_MESSAGE", bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onWarningButtonPressed(SharedWarningDialogButtonPressedEvent.Button which,
                                       String tag,
                                       String owner) {
        // Only the positive press on the invite-friends dialog acts: it clears the input error and
        // opens InviteFriendsActivity.
        if (which == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
            return;
        }

        if (TextUtils.equals("PointsTransferActivity", owner)) {
            switch (tag) {
                case TAG_INVITE_FRIENDS:
                    binding.inputLayout.setError(null);
                    AppUtils.startActivity(this, InviteFriendsActivity.class, null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the submit gate whenever the screen comes back to the foreground, for example on
        // return from InviteFriendsActivity.
        canSubmit.set(true);
    }

    /**
     * Shown both for error code 70 from the presenter and when that code's field error is tapped;
     * its positive press is handled in onWarningButtonPressed under TAG_INVITE_FRIENDS.
     */
    public final void showInviteFriendsError() {
        String title;
        String text;
        String negativeButton;
        String positiveButton;

        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        title = i18nManager.getLocalizedString(R.string.points_transfer_error_invite_friend_title, R.string.i18n_points_transfer_error_invite_friend_title);
        text = i18nManager.getLocalizedString(R.string.points_transfer_error_invite_friend_message, R.string.i18n_points_transfer_error_invite_friend_message);
        negativeButton = i18nManager.getLocalizedString(R.string.points_transfer_error_invite_friend_cancel, R.string.i18n_points_transfer_error_invite_friend_cancel);
        positiveButton = i18nManager.getLocalizedString(R.string.points_transfer_error_invite_friend_invite, R.string.i18n_points_transfer_error_invite_friend_invite);

        SharedWarningDialogFragment.newInstance(title,
                R.color.red,
                text,
                true,
                -1,
                positiveButton,
                negativeButton,
                TAG_INVITE_FRIENDS,
                "PointsTransferActivity").show(getSupportFragmentManager(), TAG_INVITE_FRIENDS);
    }
}
