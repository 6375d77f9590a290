/*
 * Drives email and Facebook login by queuing SessionDAO API calls and handling the LoginEvent
 * results on the main thread. A success shows the session. A custom error whose code equals
 * FACEBOOK_ERROR_CODE starts a Graph API request for the current Facebook profile, and any other
 * custom error shows its message; per-field errors go to the view in either case. Other failures
 * go to handleError, and every event ends by reporting its login type to the view.
 */
package app.intro.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.Profile;

import app.auth.facebook.FacebookProfileCallback;
import app.auth.facebook.ProfileListener;
import app.dao.FacebookLoginCallback;
import app.dao.LoginCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.FacebookHelper;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.LoginEvent;
import pt.mcdonalds.android.dao.model.LoginType;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterContract {

    /**
     * Token of the last Facebook login attempt, kept while the presenter lives and cleared in
     * destroy.
     */
    public String facebookToken;
    public SessionDAO accountService;

    public LoginPresenter(Context context) {
        super(context);
        accountService = new SessionDAO(context);
    }

    public void loginWithFacebook(String token) {
        facebookToken = token;
        SessionDAO service = accountService;
        // The device id is sent with the token, and the outcome arrives asynchronously through
        // FacebookLoginCallback.
        service.getApi().loginFacebook(token, service.getDeviceId()).enqueue(new FacebookLoginCallback(service));
    }

    public void onStop() {}

    @Override
    public void destroy() {
        super.destroy();
        // loginWithFacebook and login throw a NullPointerException if called after destroy().
        accountService = null;
        facebookToken = null;
    }

    // When there's a login attempt
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEvent event) {
        StringBuilder builder = new StringBuilder("Logging in with ");
        builder.append(event.getLoginType()).append(" mode.");
        String message = builder.toString();

        if (event.isSuccess()) {
            view.showSession(event.getSession());
        } else if (event.isCustomError()) {
            // TextUtils.equals is used, so a null error code simply does not match.
            boolean isFacebookError = TextUtils.equals(event.getError().getErrorBody().getCode(), FACEBOOK_ERROR_CODE);

            if (isFacebookError) {
                ProfileListener listener = new FacebookProfileRequester(this);

                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // Without a current Facebook access token no request is made, and the cached
                // profile is cleared instead.
                if (accessToken == null) {
                    Profile.setCurrentProfile(null);
                } else {
                    Bundle params = new Bundle();
                    // Only these profile fields of the me node are requested, authorized with the
                    // current token; the response goes to FacebookProfileCallback, which holds the
                    // requester wrapping this presenter.
                    params.putString("fields", "birthday, first_name, last_name, name, email");
                    params.putString("access_token", accessToken.getToken());

                    GraphRequest request = new GraphRequest(null, "me", params, HttpMethod.GET, null);
                    request.setCallback(new FacebookProfileCallback(listener));
                    request.executeAsync();
                }
            }

            // A Facebook error shows no message, while any other custom error shows the server's
            // text.
            if (!isFacebookError) {
                String error = event.getErrorMessage();
                view.showErrorMessage(error);
            }

            // Field errors are checked for every custom error, whether it is a Facebook error or
            // not.
            Map<String, String> fieldErrors = event.getError().getErrorBody().getErrorsBySubField();
            if (fieldErrors != null && !fieldErrors.isEmpty()) {
                view.showFieldErrors(fieldErrors);
            }
        } else {
            handleError(event.getError());
        }


        // Reached after all three branches, so the view learns the login type even on failure.
        final LoginType loginType = event.getLoginType();
        view.showLoginType(loginType);
    }

    /**
     * Only the Facebook login and the stored user are cleared here.
     */
    public void clearSession() {
        FacebookHelper.logout();
        UserDAO.clearUser(getContext());
    }

    public void createAccount(String email, String password) {
        String funcInfo = "onCreateAccountClicked(" + email + ", " + password + ")";
        FacebookHelper.logout();
    }

    public void login(String email, String password) {
        String funcInfo = "onLoginClicked(" + email + ", " + password + ")";
        // The view is told the login type is CUSTOM before the request is queued.
        view.showLoginTypeChanged(LoginType.CUSTOM);
        SessionDAO service = accountService;
        service.getApi().login(email, password, service.getDeviceId()).enqueue(new LoginCallback(service));
        // The Facebook login and the stored user are cleared right after queuing, before the email
        // login result arrives.
        FacebookHelper.logout();
        UserDAO.clearUser(getContext());
    }

    /**
     * A custom login error with this code is treated as a Facebook error, which triggers the
     * profile request instead of a message.
     */
    public static final CharSequence FACEBOOK_ERROR_CODE = "52";
}
