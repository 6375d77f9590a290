/*
 * Text watcher for the password change form. It keeps the save button's activated state in step
 * with the fields and enables the keyboard submit action on the new-password field only while that
 * field has text.
 */
package app.profile.settings.password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import pt.mcdonalds.android.ui.menu.news.settings.passwordchange.PasswordChangeActivity;

public class PasswordEditorWatcher implements TextWatcher {

    public final PasswordChangeActivity activity;

    public PasswordEditorWatcher(final PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        final boolean hasNewPass = !TextUtils.isEmpty(activity.binding.newPasswordText.getText());

        // The save button is updated before the null check so it still tracks the fields when the
        // wrapper has no inner EditText.
        activity.binding.saveButton.setActivated(activity.hasRequiredFields());

        final EditText editText = activity.binding.newPasswordText.getEditText();
        if (editText == null) {
            return;
        }

        // A new editor-action listener is created on every change while text is present. Setting
        // it to null when the field is empty removes the custom keyboard action until a new
        // password is typed.
        if (hasNewPass) {
            editText.setOnEditorActionListener(activity.createEditorActionListener());
        } else {
            editText.setOnEditorActionListener(null);
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
