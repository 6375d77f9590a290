/*
 * Receives the outcome of a Facebook login through success, cancel and error callbacks; success
 * and error build a message from the access token or the error text.
 */
package app.auth.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class LoginCallback implements FacebookCallback<LoginResult> {

  @Override
  public void onSuccess(LoginResult loginResult) {
    getClass().getSimpleName();
    String message = "Logged in with session token " + loginResult.getAccessToken();
  }

  @Override
  public void onCancel() {
    getClass().getSimpleName();
  }

  @Override
  public void onError(FacebookException error) {
    getClass().getSimpleName();
    String message = "Error response: " + error.getMessage();
  }
}
