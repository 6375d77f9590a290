/*
 * Shows one experience's detail screen and lets the user take part in it. refreshExperience asks
 * the presenter to fetch the experience by experienceId, and showExperience fills the header,
 * counter and points footer from the result. participate registers three Firebase Realtime
 * Database value listeners: on the experience, on the user, and on the user's entry for this
 * experience. retryLoading removes them through the stored references and clears the fields, so a
 * later participate registers fresh ones. Dialog presses come back through handleWarningButton,
 * which either opens profile editing or submits participation. onDestroy cancels any running
 * countdown.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.experiences;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.network.callback.Presenter;
import app.databinding2.ItemRowBinding;
import app.experience.detail.BaseExperiencesActivity;
import app.experience.detail.ExperienceBaseHandler;
import app.experience.detail.ExperienceCountdownTimer;
import app.experience.detail.ExperienceCounterHandler;
import app.experience.detail.ExperiencePointsHandler;
import app.experience.detail.ExperiencePresenter;
import app.experience.detail.ExperiencePresenterContract;
import app.experience.detail.ExperienceView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.i18n.I18nManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Random;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

/**
 * Lays out the experience screen on top of BaseExperiencesActivity. The header row is reached
 * through binding, and the footer, toolbar and header through the base class's bindings.
 */
public class ExperiencesActivity extends BaseExperiencesActivity implements ExperienceView {

    /**
     * At most one timer is kept. updateCounter cancels the old one before replacing it, and
     * onDestroy cancels it and clears the field.
     */
    public CountDownTimer countDownTimer;
    public ItemRowBinding binding;
    /**
     * These listener fields double as registration flags. Non-null means the listener is currently
     * added to its reference.
     */
    public ValueEventListener experienceListener;
    public ValueEventListener userListener;
    public ValueEventListener userExperienceListener;

    /**
     * Each reference is stored next to its listener field. participate sets it and retryLoading
     * reads it.
     */
    private DatabaseReference experienceListenerRef;
    private DatabaseReference userListenerRef;
    private DatabaseReference userExperienceListenerRef;

    /**
     * Compared against experience.getType(). Any other value gives a blank header and leaves the
     * counter untouched.
     */
    private static final int EXPERIENCE_TYPE_DAILY_PARTICIPANTS = 1;
    private static final int EXPERIENCE_TYPE_DAILY_REMAINING = 2;


    /**
     * The debounced listener ignores rapid repeat taps. Only clicks on the warningStub view are
     * forwarded.
     */
    public DebouncedClickListener warningClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.warningStub)
                ExperiencesActivity.this.onWarningStubClicked();
        }
    };


    /**
     * experienceId is always put, even when null. The name extra is added only when non-empty, so
     * a receiver finds it missing rather than empty.
     */
    public static Intent createIntent(final Context from, final String experienceId, final String experienceName) {
        final Intent intent = new Intent(from, ExperiencesActivity.class);
        intent.putExtra("bundle_id", experienceId);
        if (!TextUtils.isEmpty(experienceName)) {
            intent.putExtra("bundle_name", experienceName);
        }
        return intent;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupData() {
        presenter = new ExperiencePresenter(this);
        getTypedPresenter().attachView(this);
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        // When the content is not shown, the button visibility is left as it was.
        if (!isContentShown()) {
            return;
        }

        this.setButtonsVisible(presenter.isExperienceOpen());
    }

    @Override
    public void showParticipationError(String message) {
        final String title = I18nManager.getInstance(this).getLocalizedString(R.string.experiences_participation_failure_dialog_error_title,
                R.string.i18n_experiences_participation_failure_dialog_error_title);
        // TextUtils.isEmpty covers both null and "", and either one falls back to the localized
        // generic message.
        if (!TextUtils.isEmpty(message)) {
            showFailureDialog(title, message);
        } else {
            showFailureDialog(title, I18nManager.getInstance(this).getLocalizedString(R.string.experiences_participation_failure_dialog_error_message,
                    R.string.i18n_experiences_participation_failure_dialog_error_message));
        }
    }

    public final void updateHeaderType(int experiencesType) {

        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);

        final String textView;
        final int iconResourceId;

        // An unknown type produces null text and resource id 0 rather than keeping the previous
        // header.
        switch (experiencesType) {

            case EXPERIENCE_TYPE_DAILY_PARTICIPANTS:
                textView = i18nManager.getLocalizedString(R.string.experiences_header_daily_participants, R.string.i18n_experiences_header_daily_participants);
                iconResourceId = R.drawable.ic_exp_participants;
                break;

            case EXPERIENCE_TYPE_DAILY_REMAINING:
                textView = i18nManager.getLocalizedString(R.string.experiences_header_remaining, R.string.i18n_experiences_header_remaining);
                iconResourceId = R.drawable.ic_exp_remaining;
                break;
            default:
                textView = null;
                iconResourceId = 0;
                break;
        }

        binding.descriptionText.setText(textView);
        binding.leftIcon.setImageResource(iconResourceId);
    }

    @Override
    public View.OnClickListener getOverlayClickListener() {
        return warningClickListener;
    }

    @Override
    public ViewDataBinding getOverlayBinding() {
        return binding;
    }

    @Override
    public void showMaintenance() {
        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid being
        // scaled a second time.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.experiences_header_counter_finished_text_size));
        binding.titleText.setText(FacebookHelper.getI18nManager(this).
                getLocalizedString(R.string.experiences_header_expired, R.string.i18n_experiences_header_expired));
        setProgressVisible(true);
        setHeaderText(R.string.experiences_finished_title, R.string.i18n_experiences_finished_title, R.string.experiences_finished_description, R.string.i18n_experiences_finished_description);

        setOverlayVisible(false);

        AppUtils.applyPointsStatus(this, 4, footerBinding.pointsLayout, true);

        setButtonsVisible(presenter.isExperienceOpen());
    }

    @Override
    public void onBackPressed() {

        final Intent upIntent = NavUtils.getParentActivityIntent(this);
        // When no proper back stack exists, such as when this screen is the task root, a new one
        // is built with the menu first and the parent screen on top.
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            // Rebuild the back stack through the menu's loyalty tab
            final Intent activityIntent = new Intent(this, MenuActivity.class);
            activityIntent.putExtra("menu:tab", 2);
            final TaskStackBuilder taskStack = TaskStackBuilder.create(this);
            taskStack.addNextIntent(activityIntent);
            taskStack.addNextIntent(upIntent);
            taskStack.startActivities();
        } else {
            super.onBackPressed();
            // The slide transition applies only on the plain back path, not when the stack is
            // rebuilt.
            overridePendingTransition(R.anim.open_right_main_activity, R.anim.close_right_next_activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops ticks from reaching this activity after it is destroyed, since the
            // timer was built with it.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getHeaderInfoLayoutId() {
        return R.layout.partial_experiences_header_resume;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Confirmation is allowed again on every resume. handleWarningButton also resets this flag
        // after any dialog press.
        canConfirmParticipation.set(true);
        onScreenResumed();
    }

    @Override
    public void participate() {
        // The null checks make repeated calls idempotent, so calling participate twice never adds
        // a second listener to the same reference.
        if (experienceListener == null) {
            experienceListener = new ExperienceCounterHandler(this);
            // When the user is not authenticated, the getters below return null and that null is
            // what gets registered.
            experienceListenerRef = getExperienceRef();
            databaseHelper.addValueListener(experienceListenerRef, experienceListener);
        }

        if (userListener == null) {
            userListener = new ExperiencePointsHandler(this);
            userListenerRef = getUserRef();
            databaseHelper.addValueListener(userListenerRef, userListener);
        }

        if (userExperienceListener == null) {
            userExperienceListener = new ExperienceBaseHandler(this);
            userExperienceListenerRef = getUserExperienceRef();
            databaseHelper.addValueListener(userExperienceListenerRef, userExperienceListener);
        }

    }

    @Override
    public void refreshExperience() {
        showLoading();
        // Shows loading first. The fetched experience arrives in showExperience.
        getTypedPresenter().fetchExperience(experienceId);
    }

    /**
     * Removal uses the same refs that registration used.
     */
    @Override
    public void retryLoading() {
        // Each listener is removed and its field nulled, so the next participate builds and
        // registers a new one.
        if (experienceListener != null) {
            databaseHelper.removeValueListener(experienceListenerRef, experienceListener);
            experienceListener = null;
        }

        if (userListener != null) {
            databaseHelper.removeValueListener(userListenerRef, userListener);
            userListener = null;
        }

        if (userExperienceListener != null) {
            databaseHelper.removeValueListener(userExperienceListenerRef, userExperienceListener);
            userExperienceListener = null;
        }

    }

    public final DatabaseReference getExperienceRef() {
        // All three ref getters return null without authentication. For example, experienceId "42"
        // gives experiences/e42, and the user entry path is users/<uid>/experiences/e42.
        if (!databaseHelper.isAuthenticated()) {
            return null;
        } else {
            return databaseHelper.getRootRef().child("experiences").child("e".concat(experienceId));
        }
    }

    public ExperiencePresenterContract getTypedPresenter() {
        // The cast holds only because setupData assigns an ExperiencePresenter. Any other
        // presenter would throw ClassCastException.
        return (ExperiencePresenterContract) presenter;
    }

    public final DatabaseReference getUserRef() {
        if (!databaseHelper.isAuthenticated()) {
            return null;
        } else {
            return databaseHelper.getRootRef().child("users").child(databaseHelper.getUserId());
        }
    }

    public final DatabaseReference getUserExperienceRef() {
        if (!databaseHelper.isAuthenticated()) {
            return null;
        } else {
            return databaseHelper.getRootRef().child("users").child(databaseHelper.getUserId())
                    .child("experiences").child("e".concat(experienceId));
        }
    }

    @Override
    public void onOverlayInflated(ViewDataBinding binding) {
        // Only an ItemRowBinding is taken. Until one is inflated, binding stays null, yet
        // updateHeaderType, updateCounter and showMaintenance all read it.
        if (binding instanceof ItemRowBinding) {
            this.binding = (ItemRowBinding) binding;
        }

    }

    @Override
    public void handleWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender) {

        // Any dialog button, cancel included, makes confirmation possible again.
        canConfirmParticipation.set(true);

        if (button != SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
            if (TextUtils.equals("BaseExperiencesActivity", sender)) {
                // Switching on the hash is backed by an equals check in each case, so only the
                // exact tag string acts and a colliding string does nothing.
                switch (tag.hashCode()) {
                    case -2019856837:
                        if (tag.equals("BaseExperiencesActivity:INCOMPLETE_PROFILE")) {
                            AppUtils.startActivity(this, EditProfileActivity.class, null);
                        }
                        break;
                    case 31051302:
                        if (tag.equals("BaseExperiencesActivity:PARTICIPATION_CONFIRMATION")) {
                            this.getTypedPresenter().participate(experienceId);
                        }
                }
            }

        }
    }

    @Override
    public void showExperience(ExperiencesModel experience) {
        loadCoverImage(experience.getDetailsCover(), headerBinding.coverImage);
        experienceName = experience.getTitle();
        toolbarBinding.title.setText(experience.getTitle());
        setToolbarTitle(experience.getTitle());

        // The experience type drives both the header label and the form the counter takes.
        this.updateHeaderType(experience.getType());

        updateCounter(experience.getType(), experience.getParticipants());

        binding.ctaText.setText(getString(R.string.experiences_header_counter_default_value));
        footerBinding.pointsLayout.pointsView.setPoints(experience.getPoints());

        hideContent();
    }

    public final void updateCounter(final int type, final int participants) {

        String text;

        switch (type) {
            case EXPERIENCE_TYPE_DAILY_PARTICIPANTS:
                // A negative count shows the placeholder string. For example, 0 shows "0" and -1
                // shows the default value.
                if (participants > -1) {
                    text = String.valueOf(participants);
                } else {
                    text = getString(R.string.experiences_header_counter_default_value);
                }

                binding.titleText.setText(text);
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.experiences_header_counter_layout_text_size));

                break;

            case EXPERIENCE_TYPE_DAILY_REMAINING:
                int duration = new Random().nextInt(70000);
                // The old timer is cancelled before a new one starts, so only one ticks at a time,
                // once every 1000 ms.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new ExperienceCountdownTimer(this, duration, 1000L).start();

                break;
        }
    }

    @Override
    public void showSubmissionResult(boolean hasWon, String message) {

        // hasWon picks the colour, icon and title together: green with the success icon and winner
        // title, or red with the failure icon and not-winner title.
        int colorId = hasWon ? R.color.green : R.color.red;
        int imageId = hasWon ? R.drawable.ic_exp_submission_success : R.drawable.ic_exp_submission_failure;

        final I18nManager i18nManager = I18nManager.getInstance(this);
        final String titleDialog = hasWon ? i18nManager.getLocalizedString(R.string.experiences_participation_success_winner_dialog_title,
                R.string.i18n_experiences_participation_success_winner_dialog_title) :
                i18nManager.getLocalizedString(R.string.experiences_participation_success_not_winner_dialog_title,
                        R.string.i18n_experiences_participation_success_not_winner_dialog_title);

        showParticipationDialog(titleDialog, message, colorId, imageId);

    }

    @Override
    public Spannable formatListItem(int number, String text) {
        Spannable spannable = AppUtils.applyStrongSpans(this, getString(R.string.experiences_note_item, number, text), R.string.fontRobotoHeavy);
        final int color = R.color.green;
        // The span covers the first digits-of-number-plus-one characters. For example, number 12
        // colours characters 0 to 2 green.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, String.valueOf(number).length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
