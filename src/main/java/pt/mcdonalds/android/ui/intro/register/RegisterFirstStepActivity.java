/*
 * Runs the first part of registration as a two-step flow in one activity: step 1 shows
 * RegisterMobileFragment for the phone number, and step 2 shows RegisterCodeFragment for the
 * verification code. The RegisterVerificationPresenter reports back through showTelephoneCodeSent,
 * which moves to step 2, and showCodeSent, which opens GDPRTermsAndConditionsActivity. A RESULT_OK
 * from the terms screen launches RegisterSecondStepActivity with the user id code, and that
 * activity's result ends this one. The step, phone and user id are kept across recreation in saved
 * state.
 */
package pt.mcdonalds.android.ui.intro.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.databinding2.FrameContainerBinding;
import app.ui.intro.register.RegisterVerificationPresenter;
import app.ui.intro.register.RegisterVerificationView;
import app.ui.registercode.RegisterCodeFragment;
import app.intro.register.mobile.RegisterMobileFragment;
import app.social.facebook.AppUtils;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.gdpr.GDPRTermsAndConditionsActivity;

public class RegisterFirstStepActivity extends BaseActivity implements RegisterVerificationView {
    private static final String INTRO_REGISTER_STATE = "CURRENT_STATE";

    private static final String INTRO_REGISTER_STATE_ID = "CURRENT_ID";

    private static final String INTRO_REGISTER_STATE_PHONE = "CURRENT_TELEPHONE";

    /**
     * Key used both for the intent extra read in setupViews and for the argument given to
     * RegisterMobileFragment.
     */
    private static final String FACEBOOK_ACCESS_TOKEN = "bundle_facebook_access_token";

    private static final int REQUEST_CODE_TERMS = 2001;

    private static final int REQUEST_CODE_SECOND_STEP = 2002;

    public String userId;

    public String facebookAccessToken;

    public String telephone;

    public RegisterVerificationPresenter presenter;

    /**
     * Step of the Registry Process:
     * 1 - Request Phone Number
     * 2 - Request Verification Code
     */
    public int step = 1;

    @Override
    public void setupViews() {
        // getExtras is dereferenced directly, so the launching intent must carry extras; a missing
        // token only yields null.
        facebookAccessToken = getIntent().getExtras().getString(FACEBOOK_ACCESS_TOKEN, null);
    }

    @Override
    public void setupData() {
        presenter = new RegisterVerificationPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameContainerBinding  binding = DataBindingUtil.setContentView(this, R.layout.fragment_common_simple_replace_layout);
        if (savedInstanceState != null) {
            telephone = savedInstanceState.getString(INTRO_REGISTER_STATE_PHONE);
            userId = savedInstanceState.getString(INTRO_REGISTER_STATE_ID);
            // getInt returns 0 when the key is missing, and the check below turns that into step
            // 1.
            step = savedInstanceState.getInt(INTRO_REGISTER_STATE);

            if (step <= 0) {
                step = 1;
            }
        }

        showCurrentStep();
    }

    public final void showCurrentStep() {
        // A step other than 1 or 2 shows no fragment.
        if(step == 1) {
            showMobileFragment();
        } else if (step == 2) {
            showCodeFragment(telephone, userId);
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The saved step comes from the fragment actually in fragment_holder, not from step: it is
        // 2 when that fragment is a RegisterCodeFragment and 1 otherwise.
        final int registerState = getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof RegisterCodeFragment ? 2 : 1;
        outState.putInt(INTRO_REGISTER_STATE, registerState);
        outState.putString(INTRO_REGISTER_STATE_PHONE, telephone);
        outState.putString(INTRO_REGISTER_STATE_ID, userId);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. At step 1 the presenter then logs out; at step 2
        // the field falls back to 1, so the next back press logs out.
        super.onBackPressed();
        if (step == 1) {
            presenter.logout();
        } else if (step == 2) {
            step = 1;
        }
    }

    public void showMobileFragment() {
        // A fragment restored by tag is reused, and only a newly created one gets the access token
        // argument.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RegisterMobileFragment");
        if (fragment == null) {
            fragment = new RegisterMobileFragment();
            final Bundle bundle = new Bundle();
            bundle.putString(FACEBOOK_ACCESS_TOKEN, facebookAccessToken);
            fragment.setArguments(bundle);
        }
        addFragment(R.id.fragment_holder, fragment, "RegisterMobileFragment", false, false);
    }

    public void showCodeFragment(final String telephone, final String id) {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("RegisterCodeFragment");

        addFragment(R.id.fragment_holder,
                fragment == null ? RegisterCodeFragment.newInstance(telephone, id) : fragment, "RegisterCodeFragment", false, true);
    }

    @Override
    public void showError(final String error) {
    }

    @Override
    public void showTelephoneCodeSent(String telephone, String userId) {
        // The state is set before showCurrentStep, so the code fragment is built with the new
        // phone and user id.
        this.step = 2;
        this.telephone = telephone;
        this.userId = userId;
        showCurrentStep();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_TERMS) {
            // A terms result other than RESULT_OK does nothing and leaves this activity on its
            // current step.
            if (resultCode == RESULT_OK) {
                // For a RESULT_OK terms result, data must be non-null, since getStringExtra is
                // called on it.
                String userIdCode = data.getStringExtra("EXTRA_USER_ID_CODE");
                final Bundle bundle = new Bundle();
                bundle.putString("EXTRA_USER_ID_CODE", userIdCode);
                AppUtils.startActivityForResult(this, RegisterSecondStepActivity.class, bundle,
                        REQUEST_CODE_SECOND_STEP);
            }
        } else if (requestCode == REQUEST_CODE_SECOND_STEP) {
            // Either outcome of the second step ends this activity, and only RESULT_OK forwards
            // the returned data to the caller.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void showCodeSent(String userIdCode) {
        final Bundle bundle = new Bundle();
        // The extras tell the terms screen it is the sign-up page and set its title and progress
        // indicator. They also carry the user id code, which onActivityResult reads back from the
        // result under the same key.
        bundle.putString("EXTRA_PAGE_TYPE", "PageSignUp");
        bundle.putString("EXTRA_USER_ID_CODE", userIdCode);
        bundle.putString("EXTRA_PAGE_TITLE",
                I18nManager.getInstance(this).getLocalizedString(R.string.intro_register_create_account,
                        R.string.i18n_intro_register_create_account));
        bundle.putBoolean("EXTRA_SHOW_PROGRESS", true);
        AppUtils.startActivityForResult(this, GDPRTermsAndConditionsActivity.class, bundle,
                REQUEST_CODE_TERMS);
    }
}
