/*
 * Empty interface, declaring no methods, implemented by the profile settings presenter.
 */
package app.profile.settings;

public interface ProfileSettingsContract {
}
