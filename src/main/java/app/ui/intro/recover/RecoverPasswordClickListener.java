/*
 * Click handler that waits for the debounce base class to let a click through, then hands its
 * recover-password activity to the activity's static submitPhone method.
 */
package app.ui.intro.recover;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.intro.recover.RecoverPasswordActivity;

public class RecoverPasswordClickListener extends DebouncedClickListener {

    public final RecoverPasswordActivity activity;

    public RecoverPasswordClickListener(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        RecoverPasswordActivity.submitPhone(activity);
    }

}
