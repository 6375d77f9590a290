/*
 * Callbacks through which LoginPresenter updates the login screen: session, error text, per-field
 * errors, login type, registration and Facebook profile data.
 */
package app.intro.login;

import com.facebook.GraphResponse;

import java.util.Map;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.LoginType;
import pt.mcdonalds.android.dao.model.SessionModel;

public interface LoginView extends BaseView {
    void showSession(SessionModel sessionModel);
    void showErrorMessage(final String message);
    void showLoginType(final LoginType loginType);
    void showLoginTypeChanged(final LoginType loginType);
    void showRegistration(String facebookToken);
    void showFieldErrors(Map<String, String> fieldsWithError);
    /**
     * Receives the raw Graph API response for the Facebook profile.
     */
    void showFacebookProfile(final GraphResponse response);
}
