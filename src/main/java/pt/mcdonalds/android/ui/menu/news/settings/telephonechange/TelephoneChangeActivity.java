/*
 * Hosts the phone-number change flow in one activity whose layout holds a single fragment
 * container. onCreate sets the layout and shows the number-entry fragment; the presenter, created
 * in setupData and attached with this activity as its PhoneChangeView, drives the rest through the
 * view callbacks. requestCode swaps in the code-entry fragment, showCodeSent returns the new
 * number to the caller and closes, and showError or showEmptyState open a warning dialog.
 * getPresenter returns null until setupData has run.
 */
package pt.mcdonalds.android.ui.menu.news.settings.telephonechange;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.FrameBinding;
import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.profile.settings.phone.PhoneChangePresenter;
import app.profile.settings.phone.PhoneChangeView;
import app.ui.menu.profile.settings.phone.code.PhoneChangeCodeFragment;
import phonechange.PhoneChangeFragment;
import app.ui.warning.SharedWarningDialogFragment;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;

import pt.mcdonalds.R;

public class TelephoneChangeActivity extends BaseActivity implements PhoneChangeView {

    public PhoneChangePresenter presenter;

    @Override
    public void start() {

    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupData() {
        presenter = new PhoneChangePresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void setupViews() {

    }

    public void showMobileFragment() {
        String TAG = "TelephoneChangeMobileFragment";
        // Looks the fragment up by tag first, so a new instance is created only when the fragment
        // manager does not already hold one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = PhoneChangeFragment.newInstance();
        }
        addFragment(R.id.fragment_holder, fragment, TAG, false, false);
    }

    @Override
    public void showError(String details) {
        // The details argument is not used: every error shows the same localized generic message.
        final String message = I18nManager.getInstance(this).getLocalizedString(R.string.intro_recover_password_generic_error_message, R.string.i18n_intro_recover_password_generic_error_message);

        showErrorDialog(message);
    }

    @Override
    public void showCodeSent(String number, final String newTelephone) {

        // The number argument is not used; only newTelephone is passed back.
        final String message = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.telephone_change_mobile_success_warning, R.string.i18n_telephone_change_mobile_success_warning);
        // The caller receives the success text under RESULT_MESSAGE and the new number under its
        // own key, together with RESULT_OK.
        final Intent intent = new Intent().putExtra("RESULT_MESSAGE", message)
                .putExtra("activity_result_bundle_new_telephone", newTelephone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showEmptyState() {
        showErrorDialog(I18nManager.getInstance(this).getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description));
    }


    @Override
    public void requestCode(String code, String mobile) {

        showRegisterCodeFragment(code, mobile);
    }

    public void showRegisterCodeFragment(String code, String mobile) {
        final String TAG = "RegisterCodeFragment";
        // When a fragment with this tag already exists it is reused as is, so the code and mobile
        // given here take effect only when a new instance is created.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = PhoneChangeCodeFragment.newInstance(code, mobile);
        }
        addFragment(R.id.fragment_holder, fragment, TAG, false, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showMobileFragment, because the layout supplies the fragment_holder
        // container that both fragment methods add into.
        FrameBinding binding = DataBindingUtil.setContentView(this, R.layout.simple_replace_layout);
        showMobileFragment();
    }

    public final void showErrorDialog(String message) {
        // Every error dialog uses the same tag, fixed red colour, no image and a single OK button.
        SharedWarningDialogFragment.newInstanceWithoutImage(null, R.color.red, message, false, getString(R.string.ok), null, "TelephoneChangeActivity:ERROR", "TelephoneChangeActivity").show(getSupportFragmentManager(), "TelephoneChangeActivity:ERROR");
    }
}
