/*
 * Callbacks the profile settings presenter uses to update its screen: linked, under-age,
 * notification and logged-out states, error text, and warning dialog button presses.
 */
package app.profile.settings;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;

public interface ProfileSettingsView extends BaseView {

    void showFacebookAssigned(boolean allow);

    void showUnderAged(boolean isUnderAged);

    void showNotificationEnabled(boolean enabled);

    void showLoggedOut();

    void showErrorMessage(String message);

	void handleWarningButton(
			final SharedWarningDialogButtonPressedEvent.Button button,
			final String tag,
			final String sender);
}
