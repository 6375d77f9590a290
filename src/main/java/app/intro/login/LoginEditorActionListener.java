/*
 * Lets the keyboard's Done action on the login form start a login attempt in the activity.
 */
package app.intro.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pt.mcdonalds.android.ui.intro.login.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(final LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
        // Only Done is consumed; for other actions it returns false, leaving them to the default
        // handling, such as moving to the next field.
        if (id == EditorInfo.IME_ACTION_DONE) {
            activity.attemptLogin();
            return true;
        }
        return false;
    }
}
