/*
 * Callbacks the forced-password presenter uses to report a changed password or a finished logout.
 */
package app.intro.forcepassword;

import app.network.callback.BaseView;

public interface ForcePasswordPresenterView extends BaseView {
    void showPasswordChanged();
    void showLoggedOut();
}
