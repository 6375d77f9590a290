package app.social.facebook;

import android.view.View;

/**
 * Sets the saved flag for the dialog's onDismiss to read.
 */
public class PositiveClickListener implements View.OnClickListener {

    public final CustomDialogFragment dialog;

    public PositiveClickListener(CustomDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Marks the dialog as saved, so onDismiss reports notifyConfirmed rather than notifyCancelled.
        dialog.getDialog().cancel();
        CustomDialogFragment.setSaveClicked(dialog, true);
    }
}
