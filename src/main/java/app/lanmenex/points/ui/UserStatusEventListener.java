package app.lanmenex.points.ui;

import c.c.a.a.k.kd;
import c.c.b.d.a_2;
import c.c.b.d.b_2;
import c.c.b.d.c_2;

/**
 * Every change callback funnels into handleStatusUpdate. Subclasses must be PointsHeaderListener,
 * or the cast below throws ClassCastException.
 */
public abstract class UserStatusEventListener implements a_2 {

    @Override
    public void a(b_2 dataSnapshot, String previousChildName) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void b(b_2 dataSnapshot, String previousChildName) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void c(b_2 dataSnapshot, String previousChildName) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void a(b_2 dataSnapshot) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void a(c_2 cancelledError) {
        String message = "An error occurred while obtaining the user's status for an activity event value:" + cancelledError.b;
    }

    /**
     * replace strips every "e" in the key, not only a leading one; any other non-digit left makes
     * Integer.valueOf throw NumberFormatException.
     */
    public final void handleStatusUpdate(b_2 dataSnapshot) {
        if (dataSnapshot.a()) {
            b_2 status = dataSnapshot.a("status");
            if (status.a()) {
                int statusValue = kd.a(status.a.a.getValue(), Integer.class);
                String message = "Update user's status with new value: " + statusValue;
                // Experience keys are the experience id prefixed with "e"
                int experienceId = Integer.valueOf(dataSnapshot.b().replace("e", ""));
                ((PointsHeaderListener) this).activity.presenter.updateExperienceStatus(experienceId, statusValue);
            }
        } else {
            String message = "No info is available for the user referring experience: " + dataSnapshot.b();
        }
    }
}
