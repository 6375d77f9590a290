/*
 * Commands for joining an experience, checking whether it is open and logging a view, on top of
 * voucher access.
 */
package app.experience.detail;

import app.vouchers.ui.VouchersAccessible;

public interface ExperienceCommands<T> extends VouchersAccessible<T> {

    void participate(String experiencesPath);

    boolean isExperienceOpen();

    void logExperienceView();

}
