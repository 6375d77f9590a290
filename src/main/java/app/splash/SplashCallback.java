/*
 * Calls the splash screen takes: finish, show a message, show or hide progress.
 */
package app.splash;

import app.network.callback.BaseView;

public interface SplashCallback extends BaseView {

    public void onSplashFinished();

    public void showMessage(String message);

    public void showProgress();

    public void hideProgress();
}
