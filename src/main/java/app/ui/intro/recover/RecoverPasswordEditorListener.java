/*
 * Keyboard action handler for the recover-password phone field. Pressing the Done key submits the
 * phone through the activity's static submitPhone, the same path the debounced click listener
 * uses.
 */
package app.ui.intro.recover;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pt.mcdonalds.android.ui.intro.recover.RecoverPasswordActivity;

public class RecoverPasswordEditorListener implements TextView.OnEditorActionListener {

    public final RecoverPasswordActivity activity;

    public RecoverPasswordEditorListener(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            RecoverPasswordActivity.submitPhone(activity);
            // Returning true marks the Done action as consumed. Any other action id returns false,
            // so the keyboard's default handling still runs.
            result = true;
        }
        return result;
    }

}
