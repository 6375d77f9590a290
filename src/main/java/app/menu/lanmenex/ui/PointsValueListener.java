/*
 * Reads the user's points from a database value snapshot for a subclass. On each data change it
 * takes the "points" child, turns its value into a string and parses it into a PointsModel with
 * the ServiceLocator's JSON converter, then passes the model to onPointsLoaded. Cancellation is
 * not reported to subclasses.
 */
package app.menu.lanmenex.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import app.service.ServiceLocator;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;

public abstract class PointsValueListener
        implements ValueEventListener {

    @Override
    public void onDataChange(final DataSnapshot dataSnapshot) {
        DataSnapshot pointsSnapshot = dataSnapshot.child("points");

        // onPointsLoaded is called only when both exists() checks pass and fromJson returns a non-null
        // model. Other snapshots produce no callback.
        if (dataSnapshot.exists() && pointsSnapshot.exists()) {
            PointsModel points = ServiceLocator.getInstance().fromJson(pointsSnapshot.getValue().toString(), PointsModel.class);

            if (points != null) {
                onPointsLoaded(points);
            }
        }
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
        new StringBuilder("An error occurred while obtaining the points event value:").append(databaseError.getMessage()).toString();
    }

    /**
     * Called on the thread that delivers the listener's data change, with a model that is never
     * null.
     */
    public abstract void onPointsLoaded(final PointsModel points);
}
