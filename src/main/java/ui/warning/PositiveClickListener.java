/*
 * Positive-button handler that sets positiveClicked before dismissing, so the onDismiss this
 * triggers posts an OK event instead of a cancel event.
 */
package ui.warning;

import android.view.View;

public class PositiveClickListener implements View.OnClickListener {

    private final SharedWarningDialogFragment fragment;

    public PositiveClickListener(final SharedWarningDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.positiveClicked = true;
        fragment.dismiss();
    }
}
