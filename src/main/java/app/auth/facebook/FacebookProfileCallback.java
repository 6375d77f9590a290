/*
 * Turns a Facebook Graph profile response into a UserModel and moves the login flow on. An error
 * response is handed to the login view through the presenter of the listener. A successful one
 * builds a display name from first and last name, falling back to the full name. It also adds a
 * date of birth parsed from the birthday and the email, saves the user with UserDAO, then opens
 * registration with the presenter's Facebook token.
 */
package app.auth.facebook;

import android.text.TextUtils;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.Locale;

import app.network.callback.BaseView;
import app.dao.UserDAO;
import app.intro.login.FacebookProfileRequester;
import app.intro.login.LoginPresenter;
import app.intro.login.LoginView;

import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import pt.mcdonalds.android.dao.model.UserModel;

/**
 * Receives and handles Facebook's result of the profile formation.
 */
public final class FacebookProfileCallback implements GraphRequest.Callback {

  /**
   * Both branches cast a non-null listener to FacebookProfileRequester, so any other
   * ProfileListener implementation fails with ClassCastException.
   */
  public final ProfileListener listener;

  public FacebookProfileCallback(final ProfileListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCompleted(final GraphResponse response) {
    // A null response returns silently; only a response carrying an error reaches the view.
    if (response == null || response.getError() != null) {
      if (response != null && response.getError() != null) {
        if (listener != null) {
          final FacebookProfileRequester requester = (FacebookProfileRequester) listener;

          // The error is shown only while the presenter reports a context.
          if (requester.presenter.getContext() != null) {
            requester.presenter.view.showFacebookProfile(response);
          }
        }
      }

      return;
    }

    final JSONObject json = response.getJSONObject();

    if (json == null) {
      return;
    }

    // optString yields an empty string for absent keys, so every later test checks emptiness
    // rather than null.
    final String firstName = json.optString("first_name");
    final String lastName = json.optString("last_name");
    final String email = json.optString("email");
    final String name = json.optString("name");
    final String birthday = json.optString("birthday");
    final String facebook = "Birthday: " + birthday;
    final StringBuilder builder = new StringBuilder("");

    // With first "Ana" and last "Silva" the result is "Ana Silva"; with only a last name it is
    // "Silva" with no leading space.
    if (!TextUtils.isEmpty(firstName)) {
      builder.append(firstName);
    }

    if (!TextUtils.isEmpty(lastName)) {
      if (!TextUtils.isEmpty(builder)) {  // Separates first name from last name.
        builder.append(" ");
      }

      builder.append(lastName);
    }

    // The full name is used only when neither first nor last name produced anything.
    if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(builder)) {
      builder.append(name);
    }

    AbstractDateTime dateOfBirth = null;

    if (!TextUtils.isEmpty(birthday)) {
      try {
        // For "07/04/1990" this gives year 1990, month 7, day 4; a value like "1990" alone throws
        // and leaves dateOfBirth null.
        dateOfBirth = DateTimeFormat.forPattern(("MM/dd/yyyy")).parseDateTime(birthday);
      } catch (final IllegalArgumentException e) {
        // No predefined format applies, date not well formatted.
      }
    }

    final UserModel user = new UserModel();

    if (!TextUtils.isEmpty(builder)) {
      user.setName(builder.toString());
    }

    // Month and day are zero-padded to two digits, so month 7 is stored as "07".
    if (dateOfBirth != null) {
      user.setYear(String.valueOf(dateOfBirth.getYear()));
      user.setMonth(String.format(Locale.getDefault(), "%02d", dateOfBirth.getMonthOfYear()));
      user.setDay(String.format(Locale.getDefault(), "%02d", dateOfBirth.getDayOfMonth()));
    }

    if (!TextUtils.isEmpty(email)) {
      user.setEmail(email);
    }

    if (listener != null) {
      final FacebookProfileRequester requester = (FacebookProfileRequester) listener;
      // The user is saved with the presenter's context before registration is opened.
      UserDAO.saveUser(requester.presenter.getContext(), user);

      final LoginPresenter presenter = requester.presenter;
      final BaseView view = presenter.view;

      if (view != null) {
        ((LoginView) view).showRegistration(presenter.facebookToken);
      }
    }
  }
}
