/*
 * Back-button click handler for the login activity: it hides the soft keyboard first, then runs
 * the activity's normal back handling, so the keyboard does not stay open.
 */
package app.intro.login;

import android.view.View;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.ui.intro.login.LoginActivity;

public class LoginBackClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginBackClickListener(final LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        activity.onBackPressed();
    }
}
