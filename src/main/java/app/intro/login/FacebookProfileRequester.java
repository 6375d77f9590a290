/*
 * Holds a LoginPresenter and serves as the ProfileListener for the Facebook profile request made
 * after a Facebook login error.
 */
package app.intro.login;

import app.auth.facebook.ProfileListener;

public class FacebookProfileRequester implements ProfileListener {
    public final LoginPresenter presenter;

    public FacebookProfileRequester(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
