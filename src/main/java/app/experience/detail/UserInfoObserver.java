/*
 * Listens to a Firebase Realtime Database node holding the user's state for an experience and
 * passes its status and message child values to the presenter's updateUserStatus. The class casts
 * itself to ExperienceBaseHandler, so it works only when the instance is one; otherwise the cast
 * throws ClassCastException.
 */
package app.experience.detail;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;


public abstract class UserInfoObserver implements ValueEventListener {

    public static final String STATUS = "status";
    public static final String MESSAGE = "message";

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            DataSnapshot statusSnapshot = snapshot.child(STATUS);
            DataSnapshot messageSnapshot = snapshot.child(MESSAGE);
            // Nothing is passed on when the node exists but has no status child.
            if (statusSnapshot.exists()) {
                int status = statusSnapshot.getValue(Integer.class);
                // A missing message child gives null here, which is passed on as is.
                String message = messageSnapshot.getValue(String.class);
                ((ExperienceBaseHandler) this).activity.getTypedPresenter().updateUserStatus(status, message);
            }
        } else {
            String message = "No info is available for the user referring experience: " + snapshot.getKey();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String message = "An error occurred while obtaining the user's info event value:" + error.getMessage();
    }
}
