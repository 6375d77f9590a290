/*
 * Shows one exclusive points trade and lets the signed-in user join it. start opens the screen
 * with the trade id. setupData stores an ExclusiveTradePresenter in the inherited
 * experienceStatusProvider, and the ExclusiveTradeView methods implemented here (showTrade,
 * showTradesLeft, showSubmissionResult, showSubmissionError) display what it produces. participate
 * attaches three Firebase Realtime Database observers: trade status, the user's points total and
 * the user's own entry for this trade. retryLoading detaches them so a later participate attaches
 * fresh ones. Joining passes through a terms dialog, when terms exist, and then the base
 * confirmation, with button presses arriving in onWarningButtonPressed.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.trades;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.network.callback.Presenter;
import app.databinding2.TradesBindingBase;
import app.ui.warning.CodeDialogFragment;
import app.ui.warning.SharedWarningDialogFragment;
import app.experience.detail.BaseExperiencesActivity;
import app.presenter.trades.ExclusiveTradePresenter;
import app.presenter.trades.ExclusiveTradePresenterContract;
import app.presenter.trades.ExclusiveTradeView;
import app.presenter.trades.PointsTotalObserver;
import app.presenter.trades.TradeStatusObserver;
import app.presenter.trades.UserStatusObserver;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.i18n.I18nManager;

import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.dao.model.lanmenex.PeriodModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesInfoActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.history.PrizesHistoryActivity;

public class ExclusiveTradesActivity extends BaseExperiencesActivity implements ExclusiveTradeView {

    /**
     * Overlay binding captured in onOverlayInflated; showTrade and showTradesLeft write to it, so
     * they rely on the overlay having been inflated as a TradesBindingBase.
     */
    public TradesBindingBase binding;

    /**
     * Observers registered by participate; a null field means not registered, which is how
     * participate avoids adding one twice and how retryLoading knows what to remove.
     */
    public ValueEventListener tradesListener;
    public ValueEventListener usersListener;
    public ValueEventListener userTradesListener;

    /**
     * References each observer was registered on, kept so that removal uses the exact reference
     * that registration used.
     */
    private DatabaseReference tradesListenerRef;
    private DatabaseReference usersListenerRef;
    private DatabaseReference userTradesListenerRef;

    /**
     * Retries only when the tapped view is the warning stub; getOverlayClickListener hands this
     * listener to the base overlay.
     */
    public DebouncedClickListener warningListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (view.getId() == R.id.warningStub) {
                ExclusiveTradesActivity.this.retry();
            }
        }
    };

    /**
     * The id extra is always put, even when null, but the title extra only when non-empty, so a
     * null or empty title leaves no "bundle_name" key in the intent.
     */
    public static void start(Activity activity, String tradeId, String tradeTitle) {
        final Intent intent = new Intent(activity, ExclusiveTradesActivity.class);
        intent.putExtra("bundle_id", tradeId);
        if (!TextUtils.isEmpty(tradeTitle)) {
            intent.putExtra("bundle_name", tradeTitle);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.open_right_next_activity,
                R.anim.close_right_main_activity);
    }

    @Override
    public Presenter getPresenter() {
        return experienceStatusProvider;
    }

    @Override
    public void setupData() {
        // The presenter lives in the inherited experienceStatusProvider field, which getPresenter
        // returns and getTradesPresenter casts, so both only work after this has run.
        experienceStatusProvider = new ExclusiveTradePresenter(this);
        getTradesPresenter().attachView(this);
    }

    @Override
    public void refreshState() {
        super.refreshState();

        // Button visibility is left untouched until the base class reports the screen ready.
        if (!isReady()) {
            return;
        }

        setButtonsVisible(experienceStatusProvider.isExperienceOpen());
    }

    @Override
    public void showNotes(List<String> notes) {
        super.showNotes(notes);

        // The base class fills the notes first, then this screen hides the notes list view again.
        mainBinding.notesItems.setVisibility(View.GONE);
    }

    @Override
    public void showSubmissionError(String message) {
        final I18nManager i18nManager = I18nManager.getInstance(this);
        final String title = i18nManager.getLocalizedString(R.string.experiences_participation_failure_dialog_error_title,
                R.string.i18n_experiences_participation_failure_dialog_error_title);
        // A server message is shown as is; a null or empty one falls back to the localized generic
        // failure text.
        if (!TextUtils.isEmpty(message)) {
            showFailureDialog(title, message);
        } else {
            showFailureDialog(title, i18nManager.getLocalizedString(R.string.experiences_participation_failure_dialog_error_message,
                    R.string.i18n_experiences_participation_failure_dialog_error_message));
        }
    }

    @Override
    public void showParticipationConfirmation() {
        // Without terms the base confirmation appears directly; with terms a terms dialog comes
        // first, and its positive press, handled in onWarningButtonPressed, opens the base
        // confirmation.
        final String terms = getTradesPresenter().getTermsText();
        if (TextUtils.isEmpty(terms)) {
            super.showParticipationConfirmation();

        } else {
            final I18nManager i18nManager = FacebookHelper.getI18nManager(this);

            SharedWarningDialogFragment.newInstanceWithColor(i18nManager.getLocalizedString(R.string.exclusive_trade_terms_dialog_title,
                    R.string.i18n_exclusive_trade_terms_dialog_title),
                    terms,
                    true,
                    i18nManager.getLocalizedString(R.string.exclusive_trade_terms_dialog_positive_message,
                            R.string.i18n_exclusive_trade_terms_dialog_positive_message),
                    i18nManager.getLocalizedString(R.string.exclusive_trade_terms_dialog_negative_message,
                            R.string.i18n_exclusive_trade_terms_dialog_negative_message),
                    "dialog.exclusive.participation",
                    "BaseExperiencesActivity"
            )
                    .show(getSupportFragmentManager(), "dialog.exclusive.participation");
        }
    }

    @Override
    public View.OnClickListener getOverlayClickListener() {
        return warningListener;
    }

    @Override
    public ViewDataBinding getOverlayBinding() {
        return binding;
    }

    @Override
    public void showMaintenance() {
        // Replaces the header with the finished-trade texts and hides the overlay, then recomputes
        // button visibility from whether the experience is still open.
        setProgressVisible(true);

        setHeaderText(R.string.exclusive_trade_finished_title, R.string.i18n_exclusive_trade_finished_title,
                R.string.exclusive_trade_finished_description,
                R.string.i18n_exclusive_trade_finished_description);

        setOverlayVisible(false);
        AppUtils.applyPointsStatus(this, 4, contentBinding.pointsLayout, true);
        setButtonsVisible(experienceStatusProvider.isExperienceOpen());
    }

    @Override
    public void openWinners() {
        AppUtils.startActivity(this, PrizesHistoryActivity.class, null);
    }

    @Override
    public void openExperienceInfo() {
        ExperiencesInfoActivity.start(this, experienceId, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        onScreenResumed();
    }

    @Override
    public void participate() {
        // Each observer is added only if its field is null, so repeated participate calls keep one
        // observer per path.
        if (tradesListener == null) {
            tradesListener = new TradeStatusObserver(this);
            tradesListenerRef = getTradesReference();
            participationManager.addListener(tradesListenerRef, tradesListener);
        }

        if (usersListener == null) {
            usersListener = new PointsTotalObserver(this);
            usersListenerRef = getUserReference();
            participationManager.addListener(usersListenerRef, usersListener);
        }

        if (userTradesListener == null) {
            userTradesListener = new UserStatusObserver(this);
            userTradesListenerRef = getUserTradesReference();
            participationManager.addListener(userTradesListenerRef, userTradesListener);
        }
    }

    @Override
    public void refreshExperience() {
        getTradesPresenter().loadTrade(experienceId);
        showProgress();
    }

    @Override
    public void retryLoading() {
        // Each removal also nulls its field, which lets the next participate call register a new
        // observer.
        if (tradesListener != null) {
            participationManager.removeListener(tradesListenerRef, tradesListener);
            tradesListener = null;
        }

        if (usersListener != null) {
            participationManager.removeListener(usersListenerRef, usersListener);
            usersListener = null;
        }

        if (userTradesListener != null) {
            participationManager.removeListener(userTradesListenerRef, userTradesListener);
            userTradesListener = null;
        }
    }

    public ExclusiveTradePresenterContract getTradesPresenter() {
        return (ExclusiveTradePresenterContract) experienceStatusProvider;
    }

    /**
     * Returns null when nobody is signed in. The trade key is "t" followed by the experience id,
     * so id 42 gives trades/t42.
     */
    public final DatabaseReference getTradesReference() {
        if (!participationManager.isSignedIn()) {
            return null;
        }

        return participationManager.getRootReference()
                .child("trades")
                .child("t".concat(experienceId));
    }

    public final DatabaseReference getUserReference() {
        if (!participationManager.isSignedIn()) {
            return null;
        }

        return participationManager.getRootReference()
                .child("users")
                .child(participationManager.getUserId());
    }

    /**
     * Uses the same "t" plus id key as getTradesReference, but under the signed-in user's node,
     * e.g. users/<userId>/trades/t42.
     */
    public final DatabaseReference getUserTradesReference() {
        if (!participationManager.isSignedIn()) {
            return null;
        }

        return participationManager.getRootReference()
                .child("users")
                .child(participationManager.getUserId())
                .child("trades")
                .child("t".concat(experienceId));
    }

    @Override
    public void onOverlayInflated(ViewDataBinding overlayBinding) {
        // If the overlay is some other binding type, binding keeps its previous value, and
        // showTradesLeft(0) below uses whatever binding holds.
        if (overlayBinding instanceof TradesBindingBase) {
            this.binding = (TradesBindingBase) overlayBinding;
        }

        showTradesLeft(0);

        mainBinding.winnersList.setText(getString(R.string.exclusive_trades_history_list),
                getString(R.string.i18n_exclusive_trades_history_list));
    }

    @Override
    public Spannable formatListItem(int index, String spannable) {
        Spannable span = AppUtils.applyStrongSpans(this,
                getString(R.string.experiences_note_item, index, spannable),
                R.string.fontRobotoHeavy);

        // The green span covers as many characters as the index has digits plus one, e.g. index 12
        // colors the first 3 characters of the formatted item.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)),
                0, String.valueOf(index).length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return span;
    }

    @Override
    public void showTrade(ExclusiveTradeModel trade) {
        loadCoverImage(trade.getDetailsCover(), toolbarContentBinding.coverImage);

        experienceName = trade.getTitle();
        mainBinding.title.setText(trade.getTitle());
        // Dates are optional; without them the date text keeps its previous content.
        if (trade.getDates() != null) {
            final PeriodModel dateObj = trade.getDates();
            binding.tradeDate.setText(getString(R.string.points_experiences_item_date,
                    dateObj.getStartDate(),
                    dateObj.getEndDate()
            ));
        }

        setToolbarTitle(trade.getTitle());

        // Earned points are reset to the default counter text, while the trade's own points go to
        // the header points view.
        binding.earnedPoints.setText(getString(R.string.experiences_header_counter_default_value));
        contentBinding.pointsLayout.pointsView.setPoints(trade.getPoints());

        hideContent();
    }

    @Override
    public void showSubmissionResult(ExperienceSubmissionModel model) {
        CodeDialogFragment.newInstance(
                model.getTitle(),
                R.color.green,
                model.getMessage(),
                false,
                model.getCover(),
                model.getCode(),
                getString(R.string.ok),
                null,
                "BaseExperiencesActivity:PARTICIPATION",
                "BaseExperiencesActivity"
        ).show(getSupportFragmentManager(), "BaseExperiencesActivity:PARTICIPATION");
    }

    @Override
    public void showTradesLeft(int tradesLeft) {
        binding.tradesRemaining.setText(String.valueOf(tradesLeft));
    }

    @Override
    public void onWarningButtonPressed(SharedWarningDialogButtonPressedEvent.Button which,
                                       String tag,
                                       String owner) {
        // Set to true before the cancel check, so it is true again after any button press,
        // including cancel.
        canConfirmParticipation.set(true);

        if (which == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
            return;
        }

        // Only dialogs owned by "BaseExperiencesActivity" are handled: the terms dialog's positive
        // press moves on to the base confirmation, and the confirmation's positive press asks the
        // presenter to participate for experienceId.
        if (TextUtils.equals("BaseExperiencesActivity", owner)) {
            switch (tag) {
                case "dialog.exclusive.participation":
                    super.showParticipationConfirmation();
                    break;

                case "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION":
                    getTradesPresenter().participate(experienceId);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.partial_exclusive_trades_header_resume;
    }

}
