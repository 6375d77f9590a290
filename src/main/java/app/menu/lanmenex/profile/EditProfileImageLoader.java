package app.menu.lanmenex.profile;

import app.social.facebook.AppUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

/**
 * A {@link Runnable} specifically designed to create the loaded image with the mask for the {@link
 * EditProfileActivity} and then enable the Save action button.
 */
public class EditProfileImageLoader implements Runnable {

  public final EditProfileActivity activity;

  public EditProfileImageLoader(final EditProfileActivity profileActivity) {
    activity = profileActivity;
  }

  /**
   * Masks photoBitmap, shows it, then enables Save, so Save stays off until the masked image is
   * set. It touches views, so it must run on the main thread.
   */
  @Override public void run() {
    Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), R.drawable.edit_profile_image_mask);
    Bitmap maskedBitmap = AppUtils.applyMask(activity.photoBitmap, mask);
    activity.binding.profileUserImage.userImage.setImageBitmap(maskedBitmap);
    activity.setSaveItemEnabled(R.id.edit_profile_action_save, true);
  }

}
