/*
 * Handles taps on experience pager items. It casts the clicked object to ExperiencesModel and
 * passes it to the points activity's presenter to open. The position argument is ignored.
 */
package app.lanmenex.points.ui;

import app.network.callback.PagerListAdapter;

import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class ExperienceClickListener
        implements PagerListAdapter.PagerItemClickListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public ExperienceClickListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region PagerItemClickListener Implementation

    @Override
    public void onItemClick(final Object clickObject, final int position) {
        // Any other item type throws ClassCastException here.
        ExperiencesModel experience = (ExperiencesModel) clickObject;
        activity.presenter.openExperience(experience);
    }

    // endregion

}
