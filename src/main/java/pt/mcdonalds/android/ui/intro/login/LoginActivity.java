/*
 * Runs the sign-in screen. It binds the layout, reads the two text fields or a Facebook token, and
 * hands them to LoginPresenter, which answers through the LoginView methods to show loading,
 * errors or a session. One AtomicBoolean gates button clicks so only one action starts at a time;
 * it is re-armed on resume, when a login type ends, or when local validation fails. After login
 * the screen chains to force-password-change, GDPR terms, registration or password-recovery
 * screens by request code, and onActivityResult routes their results, handing most unclaimed ones
 * to the Facebook CallbackManager. onCreate must run before the click and result callbacks, since
 * it creates the binding and the callback manager they use.
 */
package pt.mcdonalds.android.ui.intro.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import media.image.loader.ImageLoader;
import media.image.loader.ImageRequest;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.dao.UserDAO;
import app.databinding2.LoginBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.intro.login.LoginBackClickListener;
import app.intro.login.LoginEditorActionListener;
import app.intro.login.LoginPresenter;
import app.intro.login.LoginView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.auth.facebook.LoginCallback;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.LoginType;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.ui.intro.gdpr.GDPRTermsAndConditionsActivity;
import pt.mcdonalds.android.ui.intro.login.forcepasswordchange.ForcePasswordChangeActivity;
import pt.mcdonalds.android.ui.intro.recover.RecoverPasswordActivity;
import pt.mcdonalds.android.ui.intro.register.RegisterFirstStepActivity;
import pt.mcdonalds.android.ui.menu.news.settings.terms.TermsAndConditionsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;

/**
 * Acts as the click listener for all five buttons and as the error-click listener that
 * showFieldErrors attaches to field layouts.
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener, CleanableEditText.OnErrorClickListener {

	/**
	 * Created and attached in setupData; every login, Facebook, account and session action goes
	 * through it.
	 */
	public LoginPresenter presenter;

	public LoginBinding binding;
	/**
	 * True while a click may be handled. onClick takes it with getAndSet(false), so further taps
	 * are ignored until onResume, showLoginType or the empty-field branch of attemptLogin sets it
	 * back.
	 */
	public AtomicBoolean clickEnabled = new AtomicBoolean(true);
	/**
	 * Created in onCreate and fed from onActivityResult; it delivers Facebook SDK login results to
	 * facebookCallback.
	 */
	public CallbackManager callbackManager;

	/**
	 * Attached to both fields in onCreate and removed in onDestroy.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Recomputed on every edit of either field, so the button is activated while at least
			// one trimmed field is empty; for example, a username of two spaces with any password
			// gives true.
			binding.enterButton.setActivated(isAnyFieldEmpty());
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Static entry that runs attemptLogin on the given screen; it touches no click gate itself.
	 */
	public static void performLogin(LoginActivity activity) {
		activity.attemptLogin();
	}

	@Override
	public Presenter getPresenter() {
		return this.presenter;
	}

	@Override
	public void setupData() {
		this.presenter = new LoginPresenter(this);
		this.presenter.attachView(this);
	}

	@Override
	public void setupViews() {
	}

	public final boolean isAnyFieldEmpty() {
		// Both values are trimmed before the check, so text made only of spaces counts as empty.
		return TextUtils.isEmpty(String.valueOf(binding.passwordLayout.getText()).trim()) || TextUtils.isEmpty(String.valueOf(binding.usernameLayout.getText()).trim());
	}

	/**
	 * Opens the GDPR terms page for the login flow with request code 2001; onActivityResult
	 * finishes this screen on OK and shows the account-disabled dialog on cancel.
	 */
	public final void showGdprTerms() {
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_PAGE_TYPE", "PageLogin");
		bundle.putString("EXTRA_PAGE_TITLE", I18nManager.getInstance(this).getLocalizedString(R.string.gdpr_terms_and_conditions, R.string.i18n_gdpr_terms_and_conditions));
		bundle.putBoolean("EXTRA_SHOW_PROGRESS", false);
		AppUtils.startActivityForResult(this, GDPRTermsAndConditionsActivity.class, bundle, 2001);
	}

	public final void attemptLogin() {
		// Focus is dropped and the keyboard hidden before validation, so it is already gone when
		// the dialog or the request starts.
		final View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			AppUtils.hideKeyboardIfFocused(currentFocus);
			currentFocus.clearFocus();
		}

		final I18nManager i18nManager = FacebookHelper.getI18nManager(this);

		final String password = String.valueOf(binding.passwordLayout.getText()).trim();
		final String username = String.valueOf(binding.usernameLayout.getText()).trim();
		// Empty input never reaches the presenter. The click gate is re-opened here because no
		// showLoginType call will follow to reset it.
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(username)) {
			clickEnabled.set(true);
			showErrorDialog(i18nManager.getLocalizedString(R.string.intro_login_invalid_data_error_message, R.string.i18n_intro_login_invalid_data_error_message));
			return;
		}

		presenter.login(password, username);
	}

	public final void showErrorDialog(final String errorMessage) {
		// The dialog is skipped once the activity is finishing or destroyed, so messages that
		// arrive late are dropped; every error dialog here shares the same tag.
		if (!isDestroyed() && !isFinishing()) {
			SharedWarningDialogFragment.newInstance(null, errorMessage, false, getString(R.string.ok), null, "LoginActivity:ERROR", "LoginActivity").show(getSupportFragmentManager(), "LoginActivity:ERROR");
		}
	}

	@Override
	public void showEmptyState() {
		showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description));
	}

	@Override
	public void showError(final String message) {
		showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_generic_error_message, R.string.i18n_intro_recover_password_generic_error_message));
	}

	@Override
	public void showRegistration(final String error) {
		openRegisterScreen(error);
	}

	@Override
	public void showErrorMessage(final String error) {

		// A non-empty message is shown as is; only a null or empty one falls back to the localized
		// title and message with a red title.
		if (!TextUtils.isEmpty(error)) {
			showErrorDialog(error);
		} else {
			final String errorTitle = I18nManager.getInstance(this).getLocalizedString(R.string.intro_login_login_error_title, R.string.i18n_intro_login_login_error_title);
			final String errorMessage = I18nManager.getInstance(this).getLocalizedString(R.string.intro_login_login_error_message, R.string.i18n_intro_login_login_error_message);

			if (!(isDestroyed() || isFinishing())) {
				SharedWarningDialogFragment.newInstanceWithColor(errorTitle, R.color.red, errorMessage, false, getString(R.string.ok), null, "LoginActivity:ERROR", "LoginActivity").show(getSupportFragmentManager(), "LoginActivity:ERROR");
			}
		}
	}

	@Override
	public void showFacebookProfile(final GraphResponse response) {
		final FacebookRequestError facebookRequestError = response.getError();
		// ordinal 0 is the recoverable category; every other category shows the network error
		switch (facebookRequestError.getCategory().ordinal()) {
			case 0:
				// For that category the Facebook SDK is asked to resolve the error using this
				// activity.
				LoginManager.getInstance().resolveError(this, response);
				break;
			case 2:
				showEmptyState();
				break;
			default:
				showEmptyState();
				break;
		}
	}

	@Override
	public void showFieldErrors(final Map<String, String> errorMap) {
		// Only the keys password and telemovel map to a layout; any other key is ignored. Each
		// matched layout gets its message and this activity as error-click listener, so tapping
		// the error reopens it in a dialog.
		for (final String key : errorMap.keySet()) {
			CustomTextInputLayout inputLayout = null;
			switch (key) {
				case "password":
					inputLayout = binding.usernameLayout;
					break;
				case "telemovel":
					inputLayout = binding.passwordLayout;
					break;
				default:
					break;
			}
			if (inputLayout != null) {
				inputLayout.setError(errorMap.get(key));
				inputLayout.setOnErrorClickListener(this);
			}
		}
	}

	@Override
	public void showLoginType(final LoginType loginType) {
		// Runs when an attempt ends, so it re-opens the click gate before stopping the spinner on
		// the button that started it.
		clickEnabled.set(true);

		// ordinal 0: enter button, 1: Facebook button
		switch (loginType.ordinal()) {
			case 0:
				binding.enterButton.hideLoading();
				break;
			case 1:
				binding.facebookButton.hideLoading();
				break;
			default:
				break;
		}
	}

	@Override
	public void showLoginTypeChanged(final LoginType loginType) {
		// ordinal 0: enter button, 1: Facebook button
		switch (loginType.ordinal()) {
			case 0:
				binding.enterButton.showLoading();
				break;

			case 1:
				binding.facebookButton.showLoading();
				break;
			default:
				break;
		}
	}

	@Override
	public void showSession(final SessionModel session) {
		// A forced password change comes first (request 1003), then GDPR terms if not accepted
		// (2001); otherwise the screen just closes. A null client goes straight to finish.
		final UserModel userModel = session.getClient();
		if (userModel != null && userModel.mustForcePasswordChange()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("ForcePasswordChangeActivity:SESSION_INFO", session);
			AppUtils.startActivityForResult(this, ForcePasswordChangeActivity.class, bundle, 1003);
		} else {
			if (userModel != null && !userModel.isAcceptedTerms()) {
				showGdprTerms();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 1001 password recovery, 1002 registration, 1003 forced password change,
		// 2001 GDPR terms; any other code is passed to the Facebook callback manager.
		if (resultCode == RESULT_OK) {
			// After a successful recovery the screen stays open and shows a localized notice.
			if (requestCode == 1001) {
				final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
				final String titleText = i18nManager.getLocalizedString(R.string.recover_password_title_text, R.string.i18n_recover_password_title_text);
				final String descriptionText = i18nManager.getLocalizedString(R.string.recover_password_description_text, R.string.i18n_recover_password_description_text);
				SharedWarningDialogFragment.newInstance(titleText, descriptionText, false, i18nManager.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text), null, "LoginActivity:RECOVER_PASSWORD_WARNING", "LoginActivity").show(getSupportFragmentManager(), "LoginActivity:RECOVER_PASSWORD_WARNING");
			} else if (requestCode == 1002) {
				// The registration result data is passed unchanged to whoever started this screen.
				setResult(RESULT_OK, data);
				finish();
			} else if (requestCode == 1003) {
				// The user is reloaded from UserDAO rather than taken from the earlier session,
				// and the terms check from showSession is repeated.
				UserModel user = UserDAO.loadUser(this);
				if (user != null && !user.isAcceptedTerms()) {
					showGdprTerms();
				} else {
					finish();
				}
			} else if (requestCode != 2001) {
				callbackManager.onActivityResult(requestCode, resultCode, data);
			} else {
				finish();
			}
		} else if (resultCode == RESULT_CANCELED) {
			if (requestCode == 1003) {
				// Cancelling the forced change clears both fields, so the user has to type
				// credentials again.
				binding.passwordLayout.setText("");
				binding.usernameLayout.setText("");
			} else if (requestCode == 2001) {
				// A cancelled terms page must carry an EXTRA_MESSAGE, since its body fills the red
				// account-disabled dialog.
				final SimpleMessageModel message = data.getParcelableExtra("EXTRA_MESSAGE");
				final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
				final String titileText = i18nManager.getLocalizedString(R.string.gdpr_login_account_disable, R.string.i18n_gdpr_login_account_disable);
				SharedWarningDialogFragment.newInstanceWithColor(titileText, R.color.red, message.getMessage().getBody(), false, getString(R.string.ok), "", "LoginActivity:ERROR", "LoginActivity").show(getSupportFragmentManager(), "LoginActivity:ERROR");
			} else {
				callbackManager.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode != 1002) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Closes with a slide-down exit animation instead of the default transition.
		finish();
		overridePendingTransition(R.anim.fade_in_anim, R.anim.slide_out_down);
	}

	@Override
	public void onClick(final View v) {
		// Only the first tap passes until the flag is set back to true.
		if (clickEnabled.getAndSet(false)) {
			switch (v.getId()) {
				default:
					break;
				case R.id.login_terms_button: {
					presenter.onStop();
					AppUtils.startActivity(this, TermsAndConditionsActivity.class, null);
					break;
				}
				case R.id.login_facebook_button: {
					// The Facebook spinner starts first. If already logged in, the current token
					// goes straight to the presenter; otherwise the SDK result returns through
					// callbackManager to facebookCallback.
					showLoginTypeChanged(LoginType.FACEBOOK);
					if (!FacebookHelper.isLoggedIn()) {
						FacebookHelper.login(this, Arrays.asList("public_profile, email", "user_birthday"));
					} else {
						presenter.loginWithFacebook(AccessToken.getCurrentAccessToken().getToken());
					}
					break;
				}
				case R.id.login_enter_button: {
					attemptLogin();
					break;
				}
				case R.id.login_recover_password_button: {
					// The session is cleared before recovery, and a non-empty trimmed
					// passwordLayout value is sent as the INPUT_TELEPHONE extra with request code
					// 1001.
					presenter.clearSession();
					final Bundle bundle = new Bundle();
					final String phoneNumber = String.valueOf(binding.passwordLayout.getText()).trim();
					if (!TextUtils.isEmpty(phoneNumber)) {
						bundle.putString("INPUT_TELEPHONE", phoneNumber);
					}
					AppUtils.navigateForResult(this, RecoverPasswordActivity.class, bundle, 1001);
					break;
				}
				case R.id.login_create_account_button:
					openRegisterScreen(null);
					break;
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

		// The background URL comes from the localized string table. With no table or an empty URL
		// the layout's own image stays, and login_background covers both loading and failure.
		final HashMap<String, String> strings = FacebookHelper.getI18nManager(this).strings;
		if (strings != null) {
			String imageUrl = strings.get(getString(R.string.i18n_intro_login_image_url));
			if (!TextUtils.isEmpty(imageUrl)) {
				final ImageRequest imageRequest = ImageLoader.with(this).load(imageUrl);
				imageRequest.placeholder(R.drawable.login_background);
				imageRequest.errorDrawableRes = R.drawable.login_background;

				imageRequest.into(binding.barImage);

			}
		}
		AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_lanmenex_login));

		binding.facebookButton.setOnClickListener(this);
		binding.enterButton.setOnClickListener(this);
		binding.recoverPasswordButton.setOnClickListener(this);
		binding.createAccountButton.setOnClickListener(this);
		binding.termsButton.setOnClickListener(this);

		final EditText passwordEditText = binding.passwordLayout.getEditText();
		if (passwordEditText != null) {
			passwordEditText.addTextChangedListener(textWatcher);
		}

		final EditText usernameEditText = binding.usernameLayout.getEditText();
		if (usernameEditText != null) {
			// Only the username field gets the editor action listener; both fields feed the
			// watcher.
			usernameEditText.setOnEditorActionListener(new LoginEditorActionListener(this));
			usernameEditText.addTextChangedListener(textWatcher);
		}

		binding.toolbar.setNavigationIcon(R.drawable.ic_action_close);
		binding.toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));
		// Sets the initial state, because the watcher fires only on later edits.
		binding.enterButton.setActivated(isAnyFieldEmpty());
		this.callbackManager = CallbackManager.Factory.create();
		// Registered once per creation; the callbacks below update binding buttons and call the
		// presenter.
		LoginManager.getInstance().registerCallback(this.callbackManager, this.facebookCallback);
	}

	/**
	 * Cancel and error both stop the Facebook spinner and re-open the click gate through
	 * showLoginType; success sends the new access token to the presenter.
	 */
	public LoginCallback facebookCallback = new LoginCallback() {
		@Override
		public void onCancel() {
			super.onCancel();
			showLoginType(LoginType.FACEBOOK);
		}

		@Override
		public void onError(FacebookException exception) {
			super.onError(exception);
			showLoginType(LoginType.FACEBOOK);
		}

		@Override
		public void onSuccess(LoginResult loginResult) {
			super.onSuccess(loginResult);
			presenter.loginWithFacebook(loginResult.getAccessToken().getToken());
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The fields lose their listeners and the watcher is dropped, so the field views no longer
		// hold this activity through them.
		final EditText passwordEditText = binding.passwordLayout.getEditText();
		if (passwordEditText != null) {
			passwordEditText.removeTextChangedListener(textWatcher);
		}

		final EditText losernameEditText = binding.usernameLayout.getEditText();
		if (losernameEditText != null) {
			losernameEditText.setOnEditorActionListener(null);
			losernameEditText.removeTextChangedListener(textWatcher);
		}

		this.textWatcher = null;
	}

	@Override
	public void onErrorClickListener(final CharSequence error) {
		// Shows the error text that showFieldErrors set on the tapped field in the shared dialog.
		showErrorDialog(String.valueOf(error));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-opens the gate on return from any screen, because the navigation branches of onClick
		// never reset it.
		clickEnabled.set(true);
	}

	/**
	 * showRegistration forwards its argument here, so it becomes the token extra.
	 */
	public final void openRegisterScreen(final String facebookAccessToken) {
		// Unlike attemptLogin, the raw field texts are sent untrimmed to the presenter before
		// navigating; registration returns through request code 1002.
		final String userPhoneNumber = String.valueOf(binding.passwordLayout.getText());
		final String userPassword = String.valueOf(binding.usernameLayout.getText());

		presenter.createAccount(userPhoneNumber, userPassword);

		final Bundle bundle = new Bundle();
		// The create-account button passes null, so the extra is then stored as null.
		bundle.putString("bundle_facebook_access_token", facebookAccessToken);

		AppUtils.navigateForResult(this, RegisterFirstStepActivity.class, bundle, 1002);
	}
}
