/*
 * Inflate handler for the guardian email warning stub. Once the stub inflates, it takes the data
 * binding of the inflated layout and sets its top warning text through I18nManager from two string
 * resource ids. It then lets the activity finish binding the warning, using the required flag
 * given at construction.
 */
package app.ui.intro.register;

import android.view.View;
import android.view.ViewStub;

import app.databinding2.TextLayoutBinding;
import app.i18n.I18nManager;

import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

public class GuardianEmailInflateListener implements android.view.ViewStub.OnInflateListener {

    public final RegisterSecondStepActivity activity;
    public final boolean guardianEmailRequired;

    public GuardianEmailInflateListener(RegisterSecondStepActivity activity,
        boolean guardianEmailRequired) {
        this.activity = activity;
        this.guardianEmailRequired = guardianEmailRequired;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // The cast expects the stub's layout to carry a TextLayoutBinding, since getBinding
        // returns whatever binding is attached to the inflated root.
        final TextLayoutBinding topWarningBinding = (TextLayoutBinding) DataBindingUtil.getBinding(inflated);
        topWarningBinding.textView.setText(I18nManager.getInstance(activity).getString(
                R.string.intro_register_guardian_email_top_warning,
                R.string.i18n_intro_register_guardian_email_top_warning));
        RegisterSecondStepActivity.bindGuardianWarning(activity, guardianEmailRequired, inflated);
    }

}
