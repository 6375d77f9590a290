/*
 * Screen callbacks for the guardian email update: progress on and off, the updated user, a general
 * error message and per-field error messages.
 */
package app.profile.settings.guardian;

import java.util.Map;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.UserModel;

public interface GuardianView extends BaseView {

    void showProgress();

    void hideProgress();

    void showGuardianUpdated(UserModel data);

    void showGuardianError(String errorMessage);

    void showFieldErrors(Map<String, String> map);
}
