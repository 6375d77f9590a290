/*
 * Screen callbacks for password change: progress on and off, the session returned on success, a
 * general error message and per-field error messages.
 */
package app.profile.settings.password;

import java.util.Map;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.SessionModel;

public interface PasswordChangeView extends BaseView {

    void showProgress();

    void hideProgress();

    void showPasswordChanged(SessionModel data);

    void showErrorMessage(String errorMessage);

    void showFieldErrors(Map<String, String> map);
}
