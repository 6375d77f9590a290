/*
 * Negative-button handler that only dismisses the dialog; positiveClicked stays false, so
 * onDismiss posts a cancel event.
 */
package ui.warning;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {

    private final SharedWarningDialogFragment fragment;

    public NegativeClickListener(final SharedWarningDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
