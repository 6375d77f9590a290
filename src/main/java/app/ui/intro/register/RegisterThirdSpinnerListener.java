/*
 * Year spinner selection handler. The presenter takes the position first, rebuilding the month and
 * day lists and re-checking the age. The activity then stores the year entry, recomputes the
 * submit state, enables the register button and refreshes.
 */
package app.ui.intro.register;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

public class RegisterThirdSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final RegisterSecondStepActivity activity;

    public RegisterThirdSpinnerListener(RegisterSecondStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.presenter.setYearIndex(position);
        activity.selectedYear = activity.yearAdapter.entries.get(position);
        final FrameLayout submitButton = activity.binding.registerButton;
        activity.updateSubmitState();
        submitButton.setEnabled(true);
        RegisterSecondStepActivity.refreshState(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        final FrameLayout submitButton = activity.binding.registerButton;
        activity.updateSubmitState();
        submitButton.setEnabled(true);
    }
}
