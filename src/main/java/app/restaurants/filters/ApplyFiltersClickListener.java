/*
 * Routes a click on the apply-filters button to the static apply action of the filters fragment it
 * was built with.
 */
package app.restaurants.filters;

import android.view.View;

/**
 * The listener for apply filters button
 */
public class ApplyFiltersClickListener implements View.OnClickListener {
    public final FiltersFragment fragment;

    public ApplyFiltersClickListener(final FiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        FiltersFragment.applyFiltersAction(this.fragment);
    }
}
