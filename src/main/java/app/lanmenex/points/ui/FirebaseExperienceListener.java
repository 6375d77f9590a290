package app.lanmenex.points.ui;


import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;
import pt.mcdonalds.android.dao.model.FirebaseExperienceModel;

/**
 * Base child and value listener that parses every experience snapshot the same way.
 */
public abstract class FirebaseExperienceListener
        implements ChildEventListener {

    // region Child listener implementation

    @Override
    public void a(final DataSnapshot snapshot, final String previousChildName) {
        // Added, changed and moved callbacks all forward the same way. Subclasses cannot tell
        // which one fired, and previousChildName is ignored.
        onExperienceLoaded(parseExperience(snapshot));
    }

    @Override
    public void b(final DataSnapshot snapshot, final String previousChildName) {
        onExperienceLoaded(parseExperience(snapshot));
    }

    @Override
    public void c(final DataSnapshot snapshot, final String previousChildName) {
        onExperienceLoaded(parseExperience(snapshot));
    }

    @Override
    public void onDataChange(final DataSnapshot snapshot) {
        FirebaseExperienceModel experience = parseExperience(snapshot);

        onExperienceLoaded(experience);
    }

    // endregion

    // region Error implementation

    @Override
    public void onCancelled(final DatabaseError databaseError) {
        new StringBuilder("An error occurred while obtaining the points event value:").append(databaseError.getMessage()).toString();
    }

    // endregion

    // region Helpers

    public final FirebaseExperienceModel parseExperience(final DataSnapshot snapshot) {
        // The parsed result is forwarded without a null check.
        return snapshot.getValue(FirebaseExperienceModel.class);
    }

    // endregion

    // region FirebaseExperienceListener implementation

    public abstract void onExperienceLoaded(final FirebaseExperienceModel experience);

    // endregion

}
