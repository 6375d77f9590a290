/*
 * Day spinner selection handler for the second register step. It stores the position in the
 * presenter, mirrors the chosen day into the activity, enables the register button and refreshes
 * the activity state.
 */
package app.ui.intro.register;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

public class RegisterFirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final RegisterSecondStepActivity activity;

    public RegisterFirstSpinnerListener(RegisterSecondStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.presenter.setDayIndex(position);
        // Position 0 is treated as no day. The spinner is moved to the position equal to the
        // adapter count and shown as a hint, and selectedDay is cleared.
        if(position == 0) {
            final int lastItem = activity.dayAdapter.getCount();
            activity.binding.birthdateDay.setSelection(lastItem);
            activity.binding.birthdateDay.setHintDisplayed(true);
            activity.selectedDay = null;
        } else {
            activity.selectedDay = activity.dayAdapter.entries.get(position);
        }
        activity.binding.registerButton.setEnabled(true);
        RegisterSecondStepActivity.refreshState(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        final FrameLayout submitButton = activity.binding.registerButton;
        activity.updateSubmitState();
        submitButton.setEnabled(true);
    }

}
