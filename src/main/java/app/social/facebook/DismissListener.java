/*
 * Dialog button handler that dismisses the dialog and does nothing else, leaving preferences
 * untouched.
 */
package app.social.facebook;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(RateAppDialog rateAppDialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
