/*
 * Month spinner selection handler. The presenter takes the position first, rebuilding the day list
 * and re-checking the age. The activity then stores the month entry, recomputes the submit state,
 * enables the register button and refreshes, so the refresh sees the updated day list.
 */
package app.ui.intro.register;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import pt.mcdonalds.android.ui.intro.register.RegisterSecondStepActivity;

public class RegisterSecondSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final RegisterSecondStepActivity activity;

    public RegisterSecondSpinnerListener(RegisterSecondStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.presenter.setMonthIndex(position);
        activity.selectedMonth = activity.monthAdapter.entries.get(position);
        final FrameLayout submitButton = activity.binding.registerButton;
        activity.updateSubmitState();
        submitButton.setEnabled(true);
        RegisterSecondStepActivity.refreshState(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected the presenter keeps its month index. Only the submit state and the
        // button change.
        final FrameLayout submitButton = activity.binding.registerButton;
        activity.updateSubmitState();
        submitButton.setEnabled(true);
    }

}
