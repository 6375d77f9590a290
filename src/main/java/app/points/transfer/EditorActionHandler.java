/*
 * Handles the keyboard Done action on the transfer screen. It passes 0 to setErrorVisibility,
 * hides the keyboard, and submits the transfer only if the activity's canSubmit flag is set.
 * Reading the flag also clears it.
 */
package app.points.transfer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pt.mcdonalds.android.ui.menu.lanmenex.points.transfer.PointsTransferActivity;

public class EditorActionHandler implements TextView.OnEditorActionListener {
    public final PointsTransferActivity activity;

    public EditorActionHandler(PointsTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // hide keyboard
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            PointsTransferActivity.setErrorVisibility(activity, 0);
            PointsTransferActivity.hideKeyboard(activity);

            // do we activate default button?
            if (activity.canSubmit.getAndSet(false)) {
                activity.presenter.submitTransfer();
            }

            // Returns true to consume Done; any other action returns false, leaving it to default
            // handling.
            return true;
        }
        return false;
    }
}
