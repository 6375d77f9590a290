package app.menu.lanmenex.profile;

import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

/**
 * A {@link Runnable} class which is used for setting up the {@link EditProfileActivity}'s spinner
 * listener.
 */
public class EditProfileSpinnerSetup implements Runnable {

  public final EditProfileActivity activity;

  public EditProfileSpinnerSetup(final EditProfileActivity profileActivity) {
    activity = profileActivity;
  }

  /**
   * The listener is attached when this runs, not when the object is built.
   */
  @Override public void run() {
    activity.binding.birthdateDaySpinner.setOnItemSelectedListener(activity.createSpinnerListener());
  }

}
