package app.menu.lanmenex.profile;

import android.view.View;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

/**
 * Click listener for the snackbar shown when a permission was denied permanently.
 */
public class PermissionDeniedClickListener implements View.OnClickListener {

  public final EditProfileActivity activity;

  public PermissionDeniedClickListener(final EditProfileActivity profileActivity) {
    activity = profileActivity;
  }

  /**
   * Opens the app's system settings, the only place a permanently denied permission can be granted
   * again.
   */
  @Override
  public void onClick(final View v) {
    AppUtils.openAppSettings(activity);
  }

}
