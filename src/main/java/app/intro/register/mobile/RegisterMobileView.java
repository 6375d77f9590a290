/*
 * Declares the calls the presenter makes to show field errors and the send loading state.
 */
package app.intro.register.mobile;

import java.util.Map;

import app.network.callback.BaseView;

public interface RegisterMobileView extends BaseView {
    void showFieldErrors(Map<String, String> errorsBySubField);

    void hideLoading();

    void showSendLoading();
}
