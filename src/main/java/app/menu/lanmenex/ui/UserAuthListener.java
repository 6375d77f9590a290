/*
 * Sign-in callback that starts listening to the user's database node once authentication
 * completes, unless a points listener is already registered.
 */
package app.menu.lanmenex.ui;

import app.auth.firebase.AuthCallback;

public class UserAuthListener implements AuthCallback {

    public final LanmeNexFragment fragment;

    public UserAuthListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (fragment.dataListener == null) {
            fragment.startListeningUser();
        }
    }

}
