package app.menu.lanmenex.profile;

import app.network.callback.Presenter;

/**
 * A {@link Presenter} that allows operations when editing a profile.
 *
 */
public interface EditProfileContract extends Presenter<EditProfileView> {

}
