/*
 * Callbacks for the phone change flow: request a code, then report that it was sent.
 */
package app.profile.settings.phone;

import app.network.callback.BaseView;

public interface PhoneChangeView extends BaseView {
    void requestCode(String phone, String accessToken);

    void showCodeSent(String id, String phone);
}
