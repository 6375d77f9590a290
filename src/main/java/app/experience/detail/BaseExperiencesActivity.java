package app.experience.detail;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.auth.firebase.AuthCallback;
import app.auth.firebase.FirebaseAuthManager;
import app.databinding2.ExperienceNotesItemBinding;
import app.databinding2.ExperiencePeriodItemBinding;
import app.databinding2.ExperiencesContentBinding;
import app.databinding2.ExperiencesToolbarContentBinding;
import app.databinding2.LoadingBaseBinding;
import app.i18n.I18nManager;
import app.network.callback.BaseCollapsingActivity;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.warning.SharedWarningDialogFragment;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ExperiencePeriodModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesInfoActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.winners.WinnersActivity;

/**
 * Base of the experience and exclusive-trade screens: the cover in the collapsing toolbar, the
 * description with its periods and notes, a header resume from the subclass and a footer to take
 * part. The Firebase nodes listened to while the screen is shown come from the subclass.
 */
public abstract class BaseExperiencesActivity extends BaseCollapsingActivity {

    public static final String SENDER = "BaseExperiencesActivity";
    public static final String TAG_PARTICIPATION = "BaseExperiencesActivity:PARTICIPATION";
    public static final String TAG_PARTICIPATION_CONFIRMATION = "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION";
    public static final String TAG_INCOMPLETE_PROFILE = "BaseExperiencesActivity:INCOMPLETE_PROFILE";

    public String experienceId;
    public String experienceName;

    /**
     * Cleared while a confirmation dialog is up, so a second tap does not open another one.
     */
    public AtomicBoolean canConfirmParticipation = new AtomicBoolean(true);

    /**
     * The presenter; the experience screen sets the first name, the trade screen the second.
     */
    public ExperienceCommands presenter;
    public ExperienceCommands experienceStatusProvider;

    /**
     * The Firebase session, under the names the two screens use for it.
     */
    public ExperienceSession databaseHelper;
    public ExperienceSession participationManager;

    /**
     * The description content, under the names the two screens use for it.
     */
    public ExperiencesContentBinding mainBinding;
    public ExperiencesContentBinding toolbarBinding;

    /**
     * The cover in the collapsing toolbar, under the names the two screens use for it.
     */
    public ExperiencesToolbarContentBinding headerBinding;
    public ExperiencesToolbarContentBinding toolbarContentBinding;

    /**
     * The footer with the points and the participation button, under the names the two screens
     * use for it.
     */
    public LoadingBaseBinding footerBinding;
    public LoadingBaseBinding contentBinding;

    // region Hooks

    public abstract View.OnClickListener getOverlayClickListener();

    public abstract ViewDataBinding getOverlayBinding();

    public abstract void onOverlayInflated(ViewDataBinding binding);

    /**
     * Adds the Firebase listeners of the screen; called once signed in.
     */
    public abstract void participate();

    public abstract void refreshExperience();

    /**
     * Removes the Firebase listeners, so the next participate() adds them again.
     */
    public abstract void retryLoading();

    public abstract Spannable formatListItem(int number, String text);

    public void refreshViews() {
    }

    public void refreshState() {
        refreshViews();
    }

    public void showMaintenance() {
    }

    public void handleWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {
    }

    public void onWarningButtonPressed(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {
    }

    public int getHeaderLayoutId() {
        return R.layout.partial_experiences_header_resume;
    }

    public int getHeaderInfoLayoutId() {
        return getHeaderLayoutId();
    }

    public void openWinners() {
        WinnersActivity.launch(this, experienceId);
    }

    public void openExperienceInfo() {
        ExperiencesInfoActivity.start(this, experienceId, false);
    }

    // endregion

    public final ExperienceCommands getCommands() {
        return presenter != null ? presenter : experienceStatusProvider;
    }

    @Override
    public void setupViews() {
        experienceId = getIntent().getStringExtra("bundle_id");
        experienceName = getIntent().getStringExtra("bundle_name");

        databaseHelper = new ExperienceSession();
        participationManager = databaseHelper;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_experiences_content;
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_experiences_toolbar_content;
    }

    @Override
    public int getOverlayLayoutId() {
        return R.layout.experiences_overlay_layout;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (experienceName != null) {
            setToolbarTitle(experienceName);
        }
    }

    @Override
    public View inflateContent(int layoutId) {
        View view = super.inflateContent(layoutId);
        mainBinding = ExperiencesContentBinding.bind(view);
        toolbarBinding = mainBinding;

        // The header resume of the subclass goes into the header stub.
        mainBinding.headerInfoStub.getViewStub().setLayoutResource(getHeaderInfoLayoutId());
        View header = mainBinding.headerInfoStub.getViewStub().inflate();
        onOverlayInflated(DataBindingUtil.bind(header));

        mainBinding.termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExperienceInfo();
            }
        });
        mainBinding.winnersList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWinners();
            }
        });
        return view;
    }

    @Override
    public View inflateToolbarStub(int toolbarLayoutId) {
        View view = super.inflateToolbarStub(toolbarLayoutId);
        if (view != null) {
            headerBinding = ExperiencesToolbarContentBinding.bind(view);
            toolbarContentBinding = headerBinding;
        }
        return view;
    }

    @Override
    public View inflateOverlay(int overlayLayoutId) {
        View view = super.inflateOverlay(overlayLayoutId);
        if (view != null) {
            footerBinding = LoadingBaseBinding.bind(view);
            contentBinding = footerBinding;
            footerBinding.pointsLayout.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showParticipationConfirmation();
                }
            });
        }
        return view;
    }

    /**
     * The experience is loaded once the screen is built, and again on each retry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshExperience();
    }

    @Override
    public void logScreenName() {
        super.logScreenName();
        refreshExperience();
    }

    @Override
    public void onDestroy() {
        retryLoading();
        super.onDestroy();
    }

    /**
     * Signed in already, the listeners are added at once; otherwise a Firebase token is asked for
     * and showMessage signs in with it.
     */
    public final void onScreenResumed() {
        if (databaseHelper.isAuthenticated()) {
            participate();
        } else {
            getCommands().logExperienceView();
        }
    }

    // region Status views

    /**
     * The Firebase token of the user: signs in with it, then listens to the screen's nodes.
     */
    public void showMessage(String token) {
        if (token != null && !databaseHelper.isAuthenticated()) {
            databaseHelper.signInWithToken(token, this, new AuthCallback() {
                @Override
                public void onComplete() {
                    participate();
                }
            });
        }
    }

    public void showPeriods(List<ExperiencePeriodModel> periods) {
        LayoutInflater inflater = LayoutInflater.from(this);
        mainBinding.howToItems.removeAllViews();
        for (ExperiencePeriodModel period : periods) {
            ExperiencePeriodItemBinding item = ExperiencePeriodItemBinding.inflate(inflater, mainBinding.howToItems, true);
            item.startDate.setText(period.getFormattedTitleRange());
            item.endDate.setText(period.getDescription());
        }
        mainBinding.howToLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Notes are numbered from 1 and styled by the subclass.
     */
    public void showNotes(List<String> notes) {
        LayoutInflater inflater = LayoutInflater.from(this);
        mainBinding.notesItems.removeAllViews();
        for (int i = 0; i < notes.size(); i++) {
            ExperienceNotesItemBinding item = ExperienceNotesItemBinding.inflateItem(inflater, mainBinding.notesItems, true);
            item.notesText.setText(formatListItem(i + 1, notes.get(i)));
        }
    }

    public void showEditPrompt(String experienceCode) {
        setButtonsVisible(false);
        showWarning();
    }

    public void showParticipationLoading() {
        setButtonsVisible(false);
        setProgressVisible(true);
    }

    public void hideLoading() {
        setProgressVisible(false);
        showContent();
    }

    public void cancelRequests() {
        retryLoading();
    }

    public void showContent() {
        setContentVisible(true);
        refreshState();
    }

    public void showProfileIncomplete() {
        showExperienceDialog(R.string.experiences_profile_incomplete_message,
                R.string.i18n_experiences_profile_incomplete_message, TAG_INCOMPLETE_PROFILE);
    }

    /**
     * The experience's dialog under its name, with this localized message and an OK button.
     */
    public final void showExperienceDialog(int messageRes, int messageKey, String tag) {
        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        SharedWarningDialogFragment.newInstanceWithColor(experienceName,
                i18nManager.getLocalizedString(messageRes, messageKey),
                true,
                i18nManager.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text),
                null, tag, SENDER)
                .show(getSupportFragmentManager(), tag);
    }

    /**
     * The user has taken part already.
     */
    public void showClosed() {
        hideWarning();
        setButtonsVisible(false);
    }

    public void showOpen() {
        setOverlayVisible(true);
        refreshState();
    }

    public void showFinished() {
        setHeaderText(R.string.experiences_finished_title, R.string.i18n_experiences_finished_title,
                R.string.experiences_finished_description, R.string.i18n_experiences_finished_description);
        setOverlayVisible(false);
        setButtonsVisible(false);
    }

    /**
     * The user may take part while the experience is open.
     */
    public void showUpcoming() {
        hideWarning();
        setButtonsVisible(getCommands().isExperienceOpen());
    }

    public void showSubmissionError(String message) {
        showParticipationError(message);
    }

    public void showParticipationError(String message) {
        showFailureDialog(experienceName, message);
    }

    public void showSharedWarning(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {
        handleWarningButton(button, tag, sender);
    }

    public void onSharedWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {
        onWarningButtonPressed(button, tag, sender);
    }

    // endregion

    // region Helpers

    public final boolean isReady() {
        return isContentShown();
    }

    public final void showProgress() {
        showLoading();
    }

    public final void setButtonsVisible(boolean visible) {
        if (footerBinding != null) {
            footerBinding.pointsLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setProgressVisible(boolean visible) {
        if (footerBinding != null) {
            footerBinding.loadingText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The header resume; hidden, the announcement set by setHeaderText shows instead.
     */
    public final void setOverlayVisible(boolean visible) {
        if (mainBinding != null && mainBinding.headerInfoStub.getRoot() != null) {
            mainBinding.headerInfoStub.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
            mainBinding.headerInfoAnnouncement.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public final void setHeaderText(int titleRes, int titleKey, int descriptionRes, int descriptionKey) {
        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        mainBinding.announcementTitle.setText(i18nManager.getLocalizedString(titleRes, titleKey));
        mainBinding.announcementDescription.setText(i18nManager.getLocalizedString(descriptionRes, descriptionKey));
    }

    public final void loadCoverImage(Cover cover, ImageView view) {
        AppUtils.loadImage(this, cover, R.drawable.placeholder_image_default, true, false, false, false, 0, 0, null, view);
    }

    public final void showFailureDialog(String title, String message) {
        showErrorDialog(title, message);
    }

    public final void showParticipationDialog(String title, String message, int colorId, int imageId) {
        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        SharedWarningDialogFragment.newInstance(title, colorId, message, false, imageId,
                i18nManager.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text),
                null, TAG_PARTICIPATION, SENDER)
                .show(getSupportFragmentManager(), TAG_PARTICIPATION);
    }

    /**
     * Asks once before taking part; the answer reaches the subclass's warning handler.
     */
    public void showParticipationConfirmation() {
        if (!canConfirmParticipation.compareAndSet(true, false)) {
            return;
        }
        showExperienceDialog(R.string.experiences_participation_confirmation_message,
                R.string.i18n_experiences_participation_confirmation_message, TAG_PARTICIPATION_CONFIRMATION);
    }

    public final void showWarning() {
        if (!mainBinding.warningStub.isInflated()) {
            mainBinding.warningStub.getViewStub().inflate();
            mainBinding.warningStub.getRoot().setOnClickListener(getOverlayClickListener());
        }
        mainBinding.warningStub.getRoot().setVisibility(View.VISIBLE);
    }

    public final void hideWarning() {
        if (mainBinding != null && mainBinding.warningStub.isInflated()) {
            mainBinding.warningStub.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The warning was tapped: the listeners and the experience are loaded again.
     */
    public void onWarningStubClicked() {
        retry();
    }

    public void retry() {
        retryLoading();
        refreshExperience();
    }

    // endregion

    /**
     * The Firebase session of the screen, with the calls both screens make on it.
     */
    public static class ExperienceSession extends FirebaseAuthManager {

        public boolean isAuthenticated() {
            return isLoggedIn();
        }

        public boolean isSignedIn() {
            return isLoggedIn();
        }

        public DatabaseReference getRootRef() {
            return getDatabase();
        }

        public DatabaseReference getRootReference() {
            return getDatabase();
        }

        public String getUserId() {
            return getCurrentUserId();
        }

        public void addValueListener(DatabaseReference reference, ValueEventListener listener) {
            addListener(reference, listener);
        }

        public void removeValueListener(DatabaseReference reference, ValueEventListener listener) {
            removeListener(reference, listener);
        }
    }
}
