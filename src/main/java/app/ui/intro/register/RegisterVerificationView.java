/*
 * Callbacks for the verification presenter: the sent telephone with its id, or the id of a sent
 * code.
 */
package app.ui.intro.register;

import app.network.callback.BaseView;

public interface RegisterVerificationView extends BaseView {
    void showTelephoneCodeSent(String telephone, String id);

    void showCodeSent(String id);
}
