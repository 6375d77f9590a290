/*
 * Drives the account settings screen: it binds the settings layout, sends row taps through a
 * debounced listener to navigation, warning dialogs and analytics events, and mirrors state that
 * ProfileSettingsPresenter pushes back through the ProfileSettingsView callbacks. The
 * notificationsSwitch control links or unlinks Facebook. Turning it on starts the Facebook SDK
 * login when no access token exists; the login result returns through onActivityResult, the
 * CallbackManager and facebookCallback, and only then is the presenter asked to associate the
 * account. While a request is pending the switch is disabled, and success, cancel, error and
 * presenter failures each re-enable it. Confirmation dialogs are matched back to their action in
 * handleWarningButton by tag and sender tag.
 */
package pt.mcdonalds.android.ui.menu.news.settings;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.SettingsBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.profile.settings.ProfileSettingsPresenter;
import app.profile.settings.ProfileSettingsView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.debounce.DebouncedClickListener;
import app.auth.facebook.LoginCallback;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.ui.menu.news.settings.guardianchange.GuardianChangeActivity;
import pt.mcdonalds.android.ui.menu.news.settings.passwordchange.PasswordChangeActivity;
import pt.mcdonalds.android.ui.menu.news.settings.telephonechange.TelephoneChangeActivity;
import pt.mcdonalds.android.ui.menu.news.settings.terms.TermsAndConditionsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

/**
 * Serves as the view for ProfileSettingsPresenter and as the plain click and checked-change
 * listener for a few rows, besides the anonymous listeners below.
 */
public class SettingsActivity extends ErrorHandlerActivity implements ProfileSettingsView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in inflateContent; every method below dereferences it, so none may run before the
     * layout is inflated.
     */
    public SettingsBinding binding;

    /**
     * Created in setupData and returned from getPresenter, so the base activity can reach the same
     * instance.
     */
    public ProfileSettingsPresenter presenter;
    /**
     * Receives the Facebook login activity result from onActivityResult and hands it to
     * facebookCallback; it is registered with LoginManager in onCreate.
     */
    public CallbackManager callbackManager;
    /**
     * Both texts are resolved once in onCreate and only shown on the KitKat branch of
     * showNotificationEnabled.
     */
    public String notificationsEnabledText;
    public String notificationsDisabledText;
    /**
     * Becomes true once checkedChangeListener is on notificationsSwitch; the click handler then
     * leaves the analytics event to that listener, so one tap is not reported twice.
     */
    private boolean facebookSwitchListenerAttached;

    /**
     * Fires on real user changes of notificationsSwitch only; setFacebookSwitchChecked detaches it
     * around programmatic changes so that reverts don't start a new Facebook request.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            binding.notificationsSwitch.setChecked(isChecked);
            // Starts linking or unlinking; the switch stays disabled until facebookCallback or a
            // presenter callback re-enables it.
            updateFacebookLogin(isChecked);
            AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_facebook), getString(R.string.analytics_event_label_click), isChecked ? 1L : 0L);
        }
    };

    /**
     * Runs when LoginManager reports the login started by updateFacebookLogin; the results are
     * routed here through callbackManager.
     */
    public LoginCallback facebookCallback = new LoginCallback() {
        @Override
        public void onCancel() {
            super.onCancel();
            // The user turned the switch on to log in, so a cancel flips it back silently to match
            // the unlinked account.
            toggleFacebookSwitch();
            binding.notificationsSwitch.setEnabled(true);
        }

        @Override
        public void onError(FacebookException exception) {
            super.onError(exception);
            toggleFacebookSwitch();
            binding.notificationsSwitch.setEnabled(true);
            showErrorDialog(I18nManager.getInstance(SettingsActivity.this).getLocalizedString(R.string.intro_recover_password_generic_error_message, R.string.i18n_intro_recover_password_generic_error_message));
        }

        @Override
        public void onSuccess(LoginResult result) {
            super.onSuccess(result);
            // The login only obtains the token; the presenter then links the account, and
            // showFacebookAssigned or showError re-enables the switch.
            presenter.associateFacebook(true);
            binding.notificationsSwitch.setEnabled(false);
        }
    };

    public DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override
        public void onDebouncedClick(final View v) {
            // Each case maps a view id from the layout to an action; ids not listed are ignored.
            switch (v.getId()) {
                case R.id.logout:
                    presenter.logout();
                    AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_end_session), getString(R.string.analytics_event_label_click));
                    break;
                case R.id.settings_facebook:
                    // Flips notificationsSwitch as if it had been tapped, so when the listener is
                    // attached this also runs updateFacebookLogin and its analytics.
                    boolean notificationsFacebookChecked = !binding.notificationsSwitch.isChecked();
                    binding.notificationsSwitch.setChecked(notificationsFacebookChecked);
                    if (!facebookSwitchListenerAttached) {
                        AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_facebook), getString(R.string.analytics_event_label_click), notificationsFacebookChecked ? 1L : 0L);
                    }
                    break;
                case R.id.settings_change_phone:
                    // Request codes 1001 and 1002 are the ones onActivityResult checks for a
                    // RESULT_MESSAGE extra to show as a snackbar.
                    AppUtils.navigateForResult(SettingsActivity.this, TelephoneChangeActivity.class, null, 1002);
                    break;
                case R.id.settings_change_password:
                    AppUtils.navigateForResult(SettingsActivity.this, PasswordChangeActivity.class, null, 1001);
                    break;
                case R.id.settings_change_guardian:
                    // Opens a dialog first; the guardian screen is launched only from
                    // handleWarningButton after OK.
                    showGuardianChangeWarning();
                    break;
                case R.id.settings_clear_cache:
                    // The cache itself is cleared only after the user confirms in the dialog; the
                    // event is sent when the dialog is shown.
                    showClearCacheWarning();
                    AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_remove_cache), getString(R.string.analytics_event_label_click));
                    break;
                case R.id.settings_terms_and_conditions:
                    AppUtils.startActivity(SettingsActivity.this, TermsAndConditionsActivity.class, null);
                    AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_terms_conditions), getString(R.string.analytics_event_label_click));
                    break;
                case R.id.settings_rate_application:
                    AppUtils.buildAppRater(SettingsActivity.this).show();
                    AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_rating), getString(R.string.analytics_event_label_click));
                    break;
            }
        }
    };

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupData() {
        // The presenter gets this activity both as its constructor argument and as its attached
        // view.
        presenter = new ProfileSettingsPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The title is resolved through I18nManager with a local string resource as fallback, the
        // same pattern used for all user-facing texts here.
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        setToolbarTitle(i18nManager.getLocalizedString(R.string.menu_settings, R.string.i18n_settings_title_label));
    }

    //Activity override methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding must already have been set by inflateContent when super.onCreate returns,
        // because the following lines use it right away.
        super.onCreate(savedInstanceState);

        setBackgroundColorRes(R.color.gray);

        AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_settings));

        // All these rows share one debounced listener, so quick repeated taps reach
        // onDebouncedClick only once.
        binding.secondSwitchHolder.setOnClickListener(clickListener);
        binding.thirdSwitchHolder.setOnClickListener(clickListener);
        binding.firstSwitchHolder.setOnClickListener(clickListener);
        binding.locationHolder.setOnClickListener(clickListener);
        binding.fourthSwitchHolder.setOnClickListener(clickListener);
        binding.extraHolder.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        binding.notificationsRow.setOnClickListener(clickListener);

        // This activity's onCheckedChanged acts only for the view id settings_notifications_switch
        // and ignores other buttons.
        binding.locationSwitch.setOnCheckedChangeListener(this);

        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        notificationsEnabledText = i18nManager.getLocalizedString(R.string.settings_notifications_enabled, R.string.i18n_settings_notifications_enabled);
        notificationsDisabledText = i18nManager.getLocalizedString(R.string.settings_notifications_disabled, R.string.i18n_settings_notifications_disabled);

        // Only one of the two rows is visible, and only that row gets this activity as click
        // listener, so onClick receives taps from that row alone.
        if (AppUtils.isKitKat()) {
            binding.locationRow.setVisibility(View.VISIBLE);
            binding.marketingRow.setVisibility(View.GONE);
            binding.locationRow.setOnClickListener(this);
        } else {
            binding.locationRow.setVisibility(View.GONE);
            binding.marketingRow.setVisibility(View.VISIBLE);
            binding.marketingRow.setOnClickListener(this);
        }

        hideContent();

        // The callback must be registered before any login starts, otherwise the login result
        // would reach no handler.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners are dropped after super.onDestroy, so nothing created during the screen's
        // life keeps them.
        clickListener = null;
        callbackManager = null;
        facebookCallback = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.settings_notifications_switch) {
            // The presenter stores the new value; the event value is 1 for on and 0 for off.
            presenter.setNotificationEnabled(isChecked);
            AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_notifications), getString(R.string.analytics_event_label_click), isChecked ? 1L : 0L);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_notifications:
                // Toggles locationSwitch the way a direct tap would, which in turn reaches
                // onCheckedChanged.
                boolean isChecked = !binding.locationSwitch.isChecked();
                binding.locationSwitch.setChecked(isChecked);

                AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_notifications), getString(R.string.analytics_event_label_click), isChecked ? 1L : 0L);
                break;
            case R.id.settings_notifications_kitkat:
                // i stays null below Lollipop, so on those versions the app details screen is
                // always opened.
                Intent i = null;
                Context context = getApplicationContext();
                if (AppUtils.isLollipop()) {
                    i = new Intent();
                    i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // From Android O the channel settings screen for this app's channel replaces
                    // the action set above; older Lollipop+ devices use the app_package and
                    // app_uid extras instead.
                    if (AppUtils.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
                        String EXTRA_APP_PACKAGE = "android.provider.extra.APP_PACKAGE";
                        String EXTRA_CHANNEL_ID = "android.provider.extra.CHANNEL_ID";
                        i = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                        i.putExtra(EXTRA_CHANNEL_ID, context.getString(R.string.notification_channel_id));
                        i.putExtra(EXTRA_APP_PACKAGE, context.getPackageName());
                    } else {
                        i.putExtra("app_package", context.getPackageName());
                        i.putExtra("app_uid", context.getApplicationInfo().uid);
                    }
                    // Falls back to the app details screen when the notification settings can't be opened
                    if (!AppUtils.isIntentResolvable(context, i)) {
                        i = null;
                    }
                }
                if (i == null) {
                    // For example, a package name of a.b gives the URI package:a.b for the system
                    // app details screen.
                    i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(new StringBuilder().append("package:").append(context.getPackageName()).toString()));
                }
                startActivity(i);

                AnalyticsHelper.getInstance(getApplication()).sendEvent(getString(R.string.analytics_event_category_settings), getString(R.string.analytics_event_action_notifications), getString(R.string.analytics_event_label_click));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results of the phone and password screens show a message; every other
        // result, including code 1003 and the Facebook login result, goes to callbackManager.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Reads the extras without a null check, so a RESULT_OK from 1001 or 1002 is
                    // expected to carry extras.
                    if (data.getExtras().containsKey("RESULT_MESSAGE")) {
                        AppUtils.showActivitySnackbar(this, data.getExtras().getString("RESULT_MESSAGE"));
                    }
                    break;
                case 1002:
                    if (data.getExtras().containsKey("RESULT_MESSAGE")) {
                        AppUtils.showActivitySnackbar(this, data.getExtras().getString("RESULT_MESSAGE"));
                    }
                    break;
                default:
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public View inflateContent(int layoutId) {
        // contentStub is a ViewStub-style placeholder: the given layout is inflated into it and
        // then bound as SettingsBinding.
        contentStub.setLayoutResource(layoutId);
        View view = contentStub.inflate();
        binding = (SettingsBinding) DataBindingUtil.bind(view);
        return view;
    }

    //ProfileSettingsView override methods
    @Override
    public void showError(String errorMessage) {
        // The text passed in is not shown; the dialog always shows the generic localized error,
        // then the switch reverts and re-enables.
        showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_generic_error_message, R.string.i18n_intro_recover_password_generic_error_message));
        toggleFacebookSwitch();
        binding.notificationsSwitch.setEnabled(true);
    }

    @Override
    public void showEmptyState() {
        // Used when the presenter call produced no data: it shows the network error and undoes the
        // pending switch change.
        showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description));
        toggleFacebookSwitch();
        binding.notificationsSwitch.setEnabled(true);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A null or empty message falls back to the localized network error. The tag
        // SettingsActivity:ERROR has no branch in handleWarningButton, so the button only
        // dismisses.
        SharedWarningDialogFragment.newInstanceSimple(TextUtils.isEmpty(errorMessage) ? FacebookHelper.getI18nManager(SettingsActivity.this).getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description) : errorMessage, false, getString(R.string.ok), "SettingsActivity:ERROR", "SettingsActivity")
                .show(getSupportFragmentManager(), "SettingsActivity:ERROR");
    }

    @Override
    public void showLoggedOut() {
        // Hiding the container here also affects showUnderAged, which restyles rows only while the
        // container is visible.
        binding.settingsContainer.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void showFacebookAssigned(boolean isAssigned) {
        // Sets the switch without firing checkedChangeListener, so reporting the linked state does
        // not start another request.
        setFacebookSwitchChecked(isAssigned);
        binding.notificationsSwitch.setEnabled(true);
    }

    @Override
    public void showNotificationEnabled(boolean isEnabled) {
        // On KitKat the notification state is shown as text because locationRow opens the system
        // settings; otherwise locationSwitch mirrors it.
        if (AppUtils.isKitKat()) {
            binding.locationText.setText(isEnabled ? notificationsEnabledText : notificationsDisabledText);
        } else {
            binding.locationSwitch.setChecked(isEnabled);
        }
        // Attaching here means user toggles of the Facebook switch take effect only after the
        // presenter has reported the notification state.
        binding.notificationsSwitch.setOnCheckedChangeListener(checkedChangeListener);
        facebookSwitchListenerAttached = true;
    }

    @Override
    public void showUnderAged(boolean isUnderAged) {
        // firstSwitchHolder is shown only for under-aged accounts, which changes which row is
        // first visible.
        binding.firstSwitchHolder.setVisibility(isUnderAged ? View.VISIBLE : View.GONE);

        final LinearLayout settingsContainer = binding.settingsContainer;
        if (settingsContainer.getVisibility() == View.VISIBLE) {
            final int childCount = settingsContainer.getChildCount();
            // Gives the first visible FrameLayout child the top-rounded background and stops. The
            // last child is never considered; for example, with children [gone FrameLayout,
            // visible FrameLayout, X, last], the second child is restyled.
            for (int i = 0; i < childCount; i++) {
                if (i != (childCount - 1)) {
                    final View child = settingsContainer.getChildAt(i);
                    if (child != null) {
                        if (child.getVisibility() == View.VISIBLE && child instanceof FrameLayout) {
                            child.setBackgroundResource(R.drawable.selector_top_rounded_white_rectangle);
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void handleWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String senderTag) {
        // Dialogs created here pass "SettingsActivity" as sender tag, which equals the simple
        // class name, so events from other screens are skipped.
        if (SettingsActivity.class.getSimpleName().equals(senderTag)) {
            if ("SettingsActivityGUARDIAN_CHANGE".equals(tag)) {
                if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
                    // Code 1003 has no case in onActivityResult, so its result goes to
                    // callbackManager.
                    AppUtils.navigateForResult(SettingsActivity.this, GuardianChangeActivity.class, null, 1003);
                } else if (button == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
                    // Nothing to do when cancelled
                }
            } else if ("SettingsActivity:CLEAR_CACHE".equals(tag)) {
                if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
                    final WeakReference<Context> weakReference = new WeakReference<>(SettingsActivity.this);
                    String message;
                    try {
                        // Any exception raised while reading or deleting the cache directory is
                        // caught below, so deletion failures never leave this method.
                        File fileCache = weakReference.get().getCacheDir();

                        if (fileCache != null && fileCache.isDirectory()) {
                            message = "Clear Cache: " + AppUtils.deleteRecursively(fileCache);
                        }
                    } catch (Exception exception) {
                        message = new StringBuilder().append("Deleting cache has failed. ").append(exception.getMessage()).toString();
                    }
                    // The cache-cleared snackbar is shown after the try block whether the deletion
                    // ran, was skipped or threw.
                    AppUtils.showActivitySnackbar(this, FacebookHelper.getI18nManager(this).getLocalizedString(R.string.settings_cache_cleared, R.string.i18n_settings_cache_cleared_message));
                } else if (button == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
                    // Nothing to do when cancelled
                }
            }
        }
    }

    @Override
    public void start() {
        // The session-expired flow runs only while the screen is resumed.
        if (isResumed()) {
            String message = new StringBuilder().append("Session has expired! ").append(SettingsActivity.class.getName()).toString();
            // Leaves the settings screen for the menu tab when the session has expired while it is
            // in the foreground.
            openMenuTab();
        }
    }
    //General methods

    public final void updateFacebookLogin(boolean isChecked) {

        // true means link: with no current access token a login is needed first, otherwise the
        // presenter is asked directly.
        if (isChecked) {
            if (AccessToken.getCurrentAccessToken() == null) {
                // Only the public_profile read permission is requested.
                List<String> permissions = Collections.singletonList("public_profile");
                // Starts the Facebook login flow; the result arrives in facebookCallback
                LoginManager.getInstance().logInWithReadPermissions(this, permissions);
            } else {
                presenter.associateFacebook(true);
                binding.notificationsSwitch.setEnabled(false);
            }
        } else {
            // Unlinking needs no login; the switch stays disabled until the presenter reports back
            // through showFacebookAssigned or an error callback.
            presenter.associateFacebook(false);
            binding.notificationsSwitch.setEnabled(false);
        }

    }

    public final void showErrorDialog(final String errorMessage) {
        // The red dialog has one OK button and the same tags as showErrorMessage, so no follow-up
        // action is bound to it.
        SharedWarningDialogFragment.newInstanceWithoutImage(null, R.color.red, errorMessage, false, getString(R.string.ok), null, "SettingsActivity:ERROR", "SettingsActivity").show(getSupportFragmentManager(), "SettingsActivity:ERROR");
    }

    public final void showClearCacheWarning() {
        I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        // The tag SettingsActivity:CLEAR_CACHE both names the fragment and selects the clear-cache
        // branch in handleWarningButton, so the two strings must match.
        final SharedWarningDialogFragment sharedWarningDialogFragment = SharedWarningDialogFragment.newInstanceWithColor(null, i18nManager.getLocalizedString(R.string.settings_clear_cache_warning_message, R.string.i18n_settings_clear_cache_warning_message), true, i18nManager.getLocalizedString(R.string.settings_clear_cache_warning_yes_button, R.string.i18n_settings_clear_cache_warning_yes_button), i18nManager.getLocalizedString(R.string.settings_clear_cache_warning_no_button, R.string.i18n_settings_clear_cache_warning_no_button), "SettingsActivity:CLEAR_CACHE", "SettingsActivity");
        sharedWarningDialogFragment.show(getSupportFragmentManager(), "SettingsActivity:CLEAR_CACHE");
    }

    public final void showGuardianChangeWarning() {
        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        // As with clearing the cache, the tag SettingsActivityGUARDIAN_CHANGE must match the
        // string checked in handleWarningButton.
        final SharedWarningDialogFragment sharedWarningDialogFragment = SharedWarningDialogFragment.newInstanceWithColor(null, i18nManager.getLocalizedString(R.string.settings_guardian_change_warning, R.string.i18n_settings_guardian_change_warning), true, i18nManager.getLocalizedString(R.string.settings_guardian_change_warning_yes_button, R.string.i18n_settings_guardian_change_warning_yes_button), i18nManager.getLocalizedString(R.string.settings_guardian_change_warning_no_button, R.string.i18n_settings_guardian_change_warning_no_button), "SettingsActivityGUARDIAN_CHANGE", "SettingsActivity");
        sharedWarningDialogFragment.show(getSupportFragmentManager(), "SettingsActivityGUARDIAN_CHANGE");
    }

    public final void toggleFacebookSwitch() {
        // Reverts a pending change: for example, a switch the user turned on before a failed login
        // goes back to off without calling updateFacebookLogin.
        setFacebookSwitchChecked(!binding.notificationsSwitch.isChecked());
    }

    public final void setFacebookSwitchChecked(boolean isChecked) {
        // Removing the listener first keeps this programmatic change from counting as a user
        // toggle; it is put back right after, so later taps still work.
        binding.notificationsSwitch.setOnCheckedChangeListener(null);
        binding.notificationsSwitch.setChecked(isChecked);
        binding.notificationsSwitch.setOnCheckedChangeListener(checkedChangeListener);
        facebookSwitchListenerAttached = true;
    }

}
