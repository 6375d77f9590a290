/*
 * Dialog button handler that stores dont_show_again as true, committing it synchronously, and then
 * dismisses the dialog.
 */
package app.social.facebook;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class DontShowAgainListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public DontShowAgainListener(RateAppDialog rateAppDialog, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null editor the flag is skipped but the dialog still closes.
        if (editor != null) {
            editor.putBoolean("dont_show_again", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
