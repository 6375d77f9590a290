package app.menu.lanmenex.profile;

import java.util.Map;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.UpdateInfoModel;
import pt.mcdonalds.android.dao.model.UserModel;

/**
 * Interface definition for collaboration between presenter and view during edit profile.
 *
 */
public interface EditProfileView extends BaseView {

  /**
   * Called when we profile was updated server side
   */
  void showProfileUpdated(UserModel user, UpdateInfoModel updateInfo);

  /**
   * Called when we have profile information to show
   */
  void showProfile(UserModel user);

  /**
   * Called when we have an error, define by the API, to show
   */
  void showErrorMessage(String msgError);

  /**
   * Called when we have an status message, define by the API, to show
   */
  void showStatusMessage(String statusMessage);

  /**
   * Called to hide the progress dialog (after an action)
   */
  void hideProgress();

  /**
   * Called to show errors coming from the server
   * @param errorMessages The map with the error codes and the fields they belong to
   */
  void showErrors(Map<String, String> errorMessages);

  /**
   * Called on a shared warning action
   * @param button button
   * @param tag tag
   * @param sender sender
   */
  void onSharedWarningAction(SharedWarningDialogButtonPressedEvent.Button button,
    String tag, String sender);
}
