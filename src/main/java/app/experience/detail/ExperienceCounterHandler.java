package app.experience.detail;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;

/**
 * Listens to the experience's node: its status goes to the presenter, its type and participants
 * to the header.
 */
public class ExperienceCounterHandler implements ValueEventListener {

    public final ExperiencesActivity activity;

    public ExperienceCounterHandler(ExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot valueSnapshot) {
        // When this check fails, the presenter is not called and the experience status stays as it was.
        if (!valueSnapshot.exists()) {
            return;
        }
        DataSnapshot statusSnapShot = valueSnapshot.child("status");
        // An experience with no "status" child is treated as status 2, which shows upcoming.
        int status = statusSnapShot.exists() ? statusSnapShot.getValue(Integer.class) : 2;
        String message = "Update experience status with new value: " + status;
        activity.getTypedPresenter().onStatusChanged(status);

        DataSnapshot typeSnapShot = valueSnapshot.child("type");
        if (typeSnapShot.exists()) {
            int type = typeSnapShot.getValue(Integer.class);
            DataSnapshot participantsSnapShot = valueSnapshot.child("participants");
            // Without a participants child the counter shows its default text.
            int participants = participantsSnapShot.exists() ? participantsSnapShot.getValue(Integer.class) : -1;
            activity.updateHeaderType(type);
            activity.updateCounter(type, participants);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String message = "An error occurred while obtaining the experience's info event value:" + error.getMessage();
    }
}
