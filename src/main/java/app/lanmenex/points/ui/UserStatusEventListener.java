/*
 * Turns every child event from a realtime database listener into the same status update, whether
 * the child was added, changed, moved or removed. It reads the child's numeric status and passes
 * it, with the experience id from the key, to the presenter's updateExperienceStatus. Instances
 * must be PointsHeaderListener, because the handler casts itself to reach the activity.
 * Cancellation only builds a message.
 */
package app.lanmenex.points.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;


public abstract class UserStatusEventListener implements ChildEventListener {

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        handleStatusUpdate(dataSnapshot);
    }

    @Override
    public void onCancelled(DatabaseError cancelledError) {
        String message = "An error occurred while obtaining the user's status for an activity event value:" + cancelledError.getMessage();
    }

    public final void handleStatusUpdate(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            DataSnapshot status = dataSnapshot.child("status");
            // The key becomes the id by removing every "e", so "e42" gives 42. The status value is
            // passed on unchanged and recorded as the trade status.
            if (status.exists()) {
                int statusValue = status.getValue(Integer.class);
                String message = "Update user's status with new value: " + statusValue;
                // Experience keys are the experience id prefixed with "e"
                int experienceId = Integer.valueOf(dataSnapshot.getKey().replace("e", ""));
                ((PointsHeaderListener) this).activity.presenter.updateExperienceStatus(experienceId, statusValue);
            }
        } else {
            String message = "No info is available for the user referring experience: " + dataSnapshot.getKey();
        }
    }
}
