/*
 * Click handler on the profile image that slides to the profile editing screen, but does nothing
 * while the fragment's loaded user still awaits guardian confirmation.
 */
package app.menu.lanmenex.ui;

import android.view.View;

import app.social.facebook.AppUtils;

import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

public class EditProfileClickListener implements View.OnClickListener {

    public final LanmeNexFragment fragment;

    public EditProfileClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.user.awaitsGuardianConfirmation()) {
            AppUtils.slideToActivity(fragment.getActivity(), EditProfileActivity.class);
        }
    }

}
