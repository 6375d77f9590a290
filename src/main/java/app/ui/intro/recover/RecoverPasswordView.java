/*
 * Callbacks the recover-password presenter drives: loading state, a general error message,
 * per-field errors keyed by field, and success.
 */
package app.ui.intro.recover;

import app.network.callback.BaseView;

import java.util.Map;

public interface RecoverPasswordView extends BaseView {
    void showFieldErrors(Map<String, String> fieldErrors);
    void showLoading();
    void hideLoading();
    void showErrorMessage(String error);

    void onRecoverSuccess();
}
