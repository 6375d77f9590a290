/*
 * Plain click handler that forwards taps on the login title to the fragment's login launcher,
 * whose result the fragment checks for request code 3001.
 */
package app.menu.lanmenex.ui;

import android.view.View;

public class LoginClickListener implements View.OnClickListener {

    public final LanmeNexFragment fragment;

    public LoginClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LanmeNexFragment.onLoginClick(fragment);
    }

}
