package app.experience.detail;

import app.menu.lanmenex.ui.PointsValueListener;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;

/**
 * Listens to the user's points and shows the total in the experience header.
 */
public class ExperiencePointsHandler extends PointsValueListener {

    public final ExperiencesActivity activity;

    public ExperiencePointsHandler(ExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointsLoaded(PointsModel points) {
        // Replaces the default counter text set by showExperience every time points load.
        activity.binding.ctaText.setText(points.getTotal());
    }
}
