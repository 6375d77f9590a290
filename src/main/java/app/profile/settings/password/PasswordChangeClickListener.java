/*
 * Debounced click listener that passes each click accepted by its debounce base class to the
 * password change activity's static onEditorSubmit, with the activity itself as the argument.
 */
package app.profile.settings.password;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

import pt.mcdonalds.android.ui.menu.news.settings.passwordchange.PasswordChangeActivity;

public class PasswordChangeClickListener extends DebouncedClickListener {

    public final PasswordChangeActivity activity;

    public PasswordChangeClickListener(final PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        PasswordChangeActivity.onEditorSubmit(activity);
    }
}
