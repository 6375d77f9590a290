/*
 * Hosts the forced password change screen: it keeps the SessionModel taken from the launching
 * intent or from saved state and hands it to the ForcePasswordFragment placed in fragment_holder.
 * A ForcePasswordPresenter attached to this view drives the flow and reports back through
 * showPasswordChanged, showLoggedOut, showError and showEmptyState. A changed password finishes
 * with RESULT_OK and a logout finishes with RESULT_CANCELED. Errors appear as a warning dialog
 * with a localized message.
 */
package pt.mcdonalds.android.ui.intro.login.forcepasswordchange;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.databinding2.FrameBinding;
import app.ui.warning.SharedWarningDialogFragment;
import app.intro.forcepassword.ForcePasswordPresenter;
import app.intro.forcepassword.ForcePasswordPresenterView;
import app.intro.forcepassword.screen.ForcePasswordFragment;
import app.social.facebook.AppUtils;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.SessionModel;

/**
 * Change user password activity
 */
public class ForcePasswordChangeActivity extends BaseActivity implements ForcePasswordPresenterView {
    private static final String PERMISSION_DIALOG_TAG = "ForcePasswordChangeActivity:ERROR_DIALOG";

    /**
     * The same key is used for the intent extra and for saved instance state, so extractSession
     * can read the session from either bundle.
     */
    private static final String SESSION_INFO_KEY = "ForcePasswordChangeActivity:SESSION_INFO";

    public SessionModel sessionModel;

    public ForcePasswordPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameBinding binding = DataBindingUtil.setContentView(this, R.layout.simple_replace_layout);

        // On recreation the saved session replaces the current value before the fragment is built
        // from it.
        if (savedInstanceState != null) {
            sessionModel = extractSession(savedInstanceState);
        }

        showForcePasswordFragment();
    }

    @Override
    public void showEmptyState() {
        showGenericErrorView(I18nManager.getInstance(this)
                .getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description));
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        sessionModel = extractSession(getIntent().getExtras());
    }

    @Override
    public void setupData() {
        presenter = new ForcePasswordPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so pressing back only asks the presenter to log
        // out.
        presenter.logout();
    }

    @Override
    public void showError(final String error) {
        String tag = "showGenericErrorView(" + error + ")";
        showGenericErrorView(I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_generic_error_message,R.string.i18n_intro_recover_password_generic_error_message));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both overloads store the session, so it survives recreation whichever overload the
        // platform calls.
        outState.putParcelable(SESSION_INFO_KEY, sessionModel);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SESSION_INFO_KEY, sessionModel);
    }

    @Override
    public void showPasswordChanged() {
        AppUtils.hideKeyboardIfFocused(getCurrentFocus());
        // RESULT_OK tells the caller that the password was changed, while showLoggedOut reports
        // RESULT_CANCELED instead.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoggedOut() {
        AppUtils.hideKeyboardIfFocused(getCurrentFocus());
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void showGenericErrorView(final String message) {
        final SharedWarningDialogFragment dialogFragment = SharedWarningDialogFragment.newInstanceWithColor(null, message, false,
                getString(R.string.ok), null, PERMISSION_DIALOG_TAG, "ForcePasswordChangeActivity");

        dialogFragment.show(getSupportFragmentManager(), PERMISSION_DIALOG_TAG);
    }

    /**
     * Throws IllegalStateException when the key is absent or holds something other than a
     * SessionModel. The bundle must therefore be non-null and carry the session under
     * SESSION_INFO_KEY.
     */
    public final SessionModel extractSession(final Bundle bundle) {
        if (!bundle.containsKey(SESSION_INFO_KEY)) {
            throw new IllegalStateException("Should receive the session information as extra");
        }

        final Parcelable sessionBundle = bundle.getParcelable(SESSION_INFO_KEY);
        if (!(sessionBundle instanceof SessionModel)) {
            throw new IllegalStateException("Should receive the session model information as extra");
        }

        return (SessionModel) sessionBundle;
    }

    public void showForcePasswordFragment() {
        // A fragment found by tag is reused, so the one the fragment manager restored after
        // recreation is kept instead of adding a second instance.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("ForcePasswordChange");
        addFragment(R.id.fragment_holder, fragment == null ? ForcePasswordFragment.newInstance(sessionModel) : fragment,
                "ForcePasswordChange", false, false);
    }

}
