package app.experience.detail;

import c.c.a.a.k.kd;

/**
 * Subclasses must extend ExperienceBaseHandler. The status update casts this to it to reach the
 * activity's presenter, and any other subclass throws ClassCastException.
 */
public abstract class UserInfoObserver implements c.c.b.d.l {

    /**
     * Child keys read from each snapshot.
     */
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";

    @Override
    public void a(c.c.b.d.b_2 snapshot) {
        if (snapshot.a()) {
            c.c.b.d.b_2 statusSnapshot = snapshot.a(STATUS);
            c.c.b.d.b_2 messageSnapshot = snapshot.a(MESSAGE);
            if (statusSnapshot.a()) {
                int status = kd.a(statusSnapshot.a.a.getValue(), Integer.class);
                String message = kd.a(messageSnapshot.a.a.getValue(), String.class);
                String updateStatusMessage = "Update user's status with new value: " + status;
                ((ExperienceBaseHandler) this).activity.getPresenter().updateUserStatus(status, message);
            }
        } else {
            String message = "No info is available for the user referring experience: " + snapshot.b();
        }
    }

    @Override
    public void a(c.c.b.d.c_2 error) {
        String message = "An error occurred while obtaining the user's info event value:" + error.b;
    }
}
