package app.lanmenex.points.ui;

import c.c.a.a.k.kd;

import pt.mcdonalds.android.dao.model.FirebaseExperienceModel;

/**
 * Base child and value listener that parses every experience snapshot the same way.
 */
public abstract class FirebaseExperienceListener
        implements c.c.b.d.a_2 {

    // region Child listener implementation

    @Override
    public void a(final c.c.b.d.b_2 snapshot, final String previousChildName) {
        // Added, changed and moved callbacks all forward the same way. Subclasses cannot tell
        // which one fired, and previousChildName is ignored.
        onExperienceLoaded(parseExperience(snapshot));
    }

    @Override
    public void b(final c.c.b.d.b_2 snapshot, final String previousChildName) {
        onExperienceLoaded(parseExperience(snapshot));
    }

    @Override
    public void c(final c.c.b.d.b_2 snapshot, final String previousChildName) {
        onExperienceLoaded(parseExperience(snapshot));
    }

    @Override
    public void a(final c.c.b.d.b_2 snapshot) {
        FirebaseExperienceModel experience = parseExperience(snapshot);

        onExperienceLoaded(experience);
    }

    // endregion

    // region Error implementation

    @Override
    public void a(final c.c.b.d.c_2 databaseError) {
        new StringBuilder("An error occurred while obtaining the points event value:").append(databaseError.b).toString();
    }

    // endregion

    // region Helpers

    public final FirebaseExperienceModel parseExperience(final c.c.b.d.b_2 snapshot) {
        // The parsed result is forwarded without a null check.
        Object value = snapshot.a.a.getValue();
        return kd.a(value, FirebaseExperienceModel.class);
    }

    // endregion

    // region FirebaseExperienceListener implementation

    public abstract void onExperienceLoaded(final FirebaseExperienceModel experience);

    // endregion

}
