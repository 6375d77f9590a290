package app.menu.lanmenex.ui;

import app.service.ServiceLocator;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;

/**
 * Base listener that turns the "points" snapshot into a PointsModel for subclasses.
 */
public abstract class PointsValueListener
        implements c.c.b.d.l {

    @Override
    public void a(final c.c.b.d.b_2 dataSnapshot) {
        c.c.b.d.b_2 pointsSnapshot = dataSnapshot.a("points");

        // onPointsLoaded is called only when both a() checks pass and fromJson returns a non-null
        // model. Other snapshots produce no callback.
        if (dataSnapshot.a() && pointsSnapshot.a()) {
            PointsModel points = ServiceLocator.getInstance().fromJson(pointsSnapshot.a.a.getValue().toString(), PointsModel.class);

            if (points != null) {
                onPointsLoaded(points);
            }
        }
    }

    @Override
    public void a(final c.c.b.d.c_2 databaseError) {
        new StringBuilder("An error occurred while obtaining the points event value:").append(databaseError.b).toString();
    }

    public abstract void onPointsLoaded(final PointsModel points);
}
