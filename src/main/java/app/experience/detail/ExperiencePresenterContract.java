/*
 * Presenter operations for the experience screen: applying experience and user statuses and
 * loading an experience by code.
 */
package app.experience.detail;

public interface ExperiencePresenterContract extends ExperienceCommands<ExperienceView> {

    void onStatusChanged(int status);

    void updateUserStatus(int status, String experienceCode);

    void fetchExperience(String experienceCode);
}
