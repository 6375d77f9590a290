/*
 * Opens the open-until slider dialog. It first previews the selection on a copy of the fragment's
 * filters, so the fragment's own model is not changed here.
 */
package app.restaurants.filters;

import android.view.View;

import pt.mcdonalds.android.dao.model.UserFiltersModel;

/**
 * Click listener for (opening) until user-defined time button
 */
public class OpeningUntilClickListener implements View.OnClickListener {
    public final FiltersFragment fragment;

    public OpeningUntilClickListener(final FiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // A copy, so that cancelling the dialog leaves fragment.filters unchanged.
        final UserFiltersModel copyFilterObject = new UserFiltersModel(fragment.filters);
        copyFilterObject.setOpeningUntilSelected();
        // Selecting open-until clears the 24-hour choice in the copy.
        copyFilterObject.setTwentyFourHoursSelected(false);
        fragment.updateFilterButtons(copyFilterObject);
        fragment.updateResetVisibility(copyFilterObject);
        fragment.updateCleanMenu(copyFilterObject);
        FilterSliderDialogFragment.newInstance(copyFilterObject).show(fragment.getFragmentManager(), "SliderDialogFragment");
    }
}
