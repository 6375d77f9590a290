/*
 * Confirms the slider dialog: it sets the dialog's applied flag and then closes it.
 */
package app.restaurants.filters;

import android.view.View;

/**
 * The listener for apply filters dialog button
 */
public class DialogConfirmClickListener implements View.OnClickListener {
    public final FilterSliderDialogFragment dialog;

    public DialogConfirmClickListener(final FilterSliderDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // The flag is set before dismiss so that it is already true when the dialog is closing.
        dialog.filtersApplied = true;
        dialog.dismiss();
    }
}
