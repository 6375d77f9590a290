package app.menu.lanmenex.profile;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ProfileEvent;
import pt.mcdonalds.android.dao.event.ProfileUpdateEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.dao.model.UserStatusModel;

/**
 * Presenter allowing to manage operations When editing your profile
 *
 */
public class EditProfilePresenter extends BasePresenter<EditProfileView> implements EditProfileContract {

  public UserDAO profileApi;
  public SessionDAO session;

  public FavoriteRestaurantModel favoriteRestaurant;

  /**
   * Standard constructor calling super class
   *
   * @param context to be passed to super class
   */
  public EditProfilePresenter(final Context context) {
    super(context);

    profileApi = new UserDAO(context);
    session = new SessionDAO(context);
  }

  /**
   * Booleans are sent as 1/0 and a missing favourite restaurant as a null id. The image flag is 1
   * only when image is non-empty. getGender() must not be null. The response goes to
   * profileApi.updateProfileCallback.
   */
  public void saveProfile(Context c, UserModel user, String image) {
    String accessToken = SessionDAO.getAccessToken(c);
    String sessionId = session.getSessionId();
    this.profileApi.getService().updateProfile(accessToken, user.getName(), user.getDay(), user.getZipCode(),
        user.getEmail(), user.getGender().getValue(user.getGender().ordinal()), user.getBillingName(),
        user.getBillingNumber(), user.isAllowsCommunication() ? 1 : 0, user.isReceivesNewsletter() ? 1 : 0,
        user.getFavoriteRestaurant() != null ? user.getFavoriteRestaurant().getId() : null, image,
        !TextUtils.isEmpty(image) ? 1 : 0, sessionId).enqueue(this.profileApi.updateProfileCallback);
  }

  /**
   * Fields are nulled after super.destroy(), so saveProfile or refreshProfile called afterwards
   * will throw.
   */
  @Override
  public void destroy() {
    super.destroy();

    profileApi = null;
    session = null;
    favoriteRestaurant = null;
  }

  /**
   * Returns the selected {@link FavoriteRestaurantModel}
   *
   * @return The selected {@link FavoriteRestaurantModel}
   */
  public FavoriteRestaurantModel getFavoriteRestaurant() {
    return favoriteRestaurant;
  }

  /**
   * MUST be called on the presenter to receive the appropriate event
   *
   * @param event the {@link pt.mcdonalds.android.dao.event.ProfileEvent}
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final ProfileEvent event) {
    if (event.isSuccess()) {
      UserModel client = event.getUser();

      // Status attribute
      UserStatusModel status = client.getStatus();
      // A status message is shown only when it is non-empty.
      if (status != null && !TextUtils.isEmpty(status.getMessage())) {
        view.showStatusMessage(status.getMessage());
      }

      // Kept so that getFavoriteRestaurant() returns the one from the last loaded profile.
      favoriteRestaurant = client.getFavoriteRestaurant();

      view.showProfile(client);
      return;
    }

    // On failure the view is not notified.
    String message = "Requesting profile data has failed: " + event.getError();
  }

  /**
   * Requests the user profile again.
   */
  public void refreshProfile() {
    String accessToken = SessionDAO.getAccessToken(getContext());
    profileApi.fetchProfile(accessToken, true);
  }

  /**
   * MUST be called on the presenter to receive the appropriate event
   *
   * @param event the {@link ProfileUpdateEvent}
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void onEvent(ProfileUpdateEvent event) {
    // Priority 1 makes EventBus deliver this before default-priority subscribers in the same
    // thread mode.
    if (event.isSuccess()) {
      UserModel client = event.getClient();

      favoriteRestaurant = client.getFavoriteRestaurant();

      view.showProfileUpdated(client, event.getUpdatedUser().getMessage());
    } else {
      // Custom errors show their message plus any per-field errors. Other failures go to
      // handleError. Both failure paths hide the progress.
      if (event.isCustomError()) {
        view.showErrorMessage(event.getErrorMessage());
        view.hideProgress();
        // For custom errors, getError().getErrorResponse() must be non-null.
        Map<String, String> errors = event.getError().getErrorResponse().getErrorsBySubField();
        if (errors != null && !errors.isEmpty()) {
          view.showErrors(errors);
        }
      } else {
        view.hideProgress();
        handleError(event.getError());
      }
    }
  }

  /**
   * Generates a list for the days of a month given a year and a month
   *
   * @param year Year of the month
   * @param month Month
   * @param current Value added at the beginning of the list when not empty
   * @return The days of the month, formatted with two digits
   */
  public List<String> getDaysOfMonth(final String year, final String month, final String current) {
    // year and month are numeric strings, and month is 1-based. Non-numeric input throws
    // NumberFormatException. Example: month "2" in a leap year gives "01" to "29". A non-empty
    // current is put first, giving 30 entries.
    Calendar cal = GregorianCalendar.getInstance();
    // Start from the first day so the month doesn't overflow into the next one
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.YEAR, Integer.valueOf(year));
    // Calendar months are 0-based, so "1" becomes January (0). If the day were still 31, this step
    // would roll February over into March.
    cal.set(Calendar.MONTH, Integer.valueOf(month) - 1);

    int firstDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
    int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

    // Pads to two digits: 5 becomes "05".
    NumberFormat numberFormat = new DecimalFormat("00");

    List<String> days = new ArrayList<>(lastDay);
    if (!TextUtils.isEmpty(current)) {
      days.add(current);
    }
    for (int i = firstDay; i <= lastDay; i++) {
      days.add(numberFormat.format(i));
    }

    return days;
  }

  /**
   * MUST be called on the presenter to receive the appropriate event
   *
   * @param event the {@link pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent}
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SharedWarningDialogButtonPressedEvent event) {
    String message = "Received " + event;
    // Every button press is forwarded. Filtering by tag or sender is left to the view.
    view.onSharedWarningAction(event.getButton(), event.getTag(), event.getSender());
  }

}
