/*
 * Text watcher that, on every text change, activates the password screen's save button only when
 * the activity reports all required fields as filled. The before and after callbacks do nothing.
 */
package app.profile.settings.password;

import android.text.Editable;
import android.text.TextWatcher;

import pt.mcdonalds.android.ui.menu.news.settings.passwordchange.PasswordChangeActivity;

public class PasswordActivationWatcher implements TextWatcher {

    public final PasswordChangeActivity activity;

    public PasswordActivationWatcher(final PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        activity.binding.saveButton.setActivated(activity.hasRequiredFields());
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
