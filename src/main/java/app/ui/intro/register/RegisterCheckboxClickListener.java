/*
 * Click handler for the consent text view, which uses its selected state as a checked state. Each
 * click flips that state, asks the activity to recompute the submit state and enables the register
 * button.
 */
package app.ui.intro.register;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

public class RegisterCheckboxClickListener implements View.OnClickListener {

    public final RegisterSecondStepActivity activity;

    public RegisterCheckboxClickListener(RegisterSecondStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final TextView checkBox = activity.binding.allowUseOfInfo;
        checkBox.setSelected(!checkBox.isSelected());
        final FrameLayout submitButton = activity.binding.registerButton;
        activity.updateSubmitState();
        submitButton.setEnabled(true);
    }

}
