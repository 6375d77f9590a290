package app.social.facebook;

import android.view.View;

/**
 * Clears the saved flag for the dialog's onDismiss to read.
 */
public class NegativeClickListener implements View.OnClickListener {

    public final CustomDialogFragment dialog;

    public NegativeClickListener(CustomDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clears the saved flag, so onDismiss reports notifyCancelled for this dialog.
        dialog.getDialog().cancel();
        CustomDialogFragment.clearSaveClicked(dialog, false);
    }
}
