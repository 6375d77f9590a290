/*
 * Closes the slider dialog without touching its applied flag, so it cancels the dialog rather than
 * confirming it.
 */
package app.restaurants.filters;

import android.view.View;

/**
 * The listener for dismiss dialog button
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final FilterSliderDialogFragment dialog;

    public DialogDismissClickListener(final FilterSliderDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
