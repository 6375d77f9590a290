/*
 * Toggles the 24-hour filter and redraws the time buttons and menu state.
 */
package app.restaurants.filters;

import android.view.View;

/**
 * Click listener for 24h filter button
 */
public class TwentyFourHoursClickListener implements View.OnClickListener {
    public final FiltersFragment fragment;

    public TwentyFourHoursClickListener(final FiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.filters.setTwentyFourHoursSelected(!fragment.filters.isTwentyFourHoursSelected());
        // Open-until is always cleared, even when 24 hours is switched off, so the two never stay
        // selected together.
        fragment.filters.setOpeningUntilNotSelected();
        fragment.updateFilterButtons(fragment.filters);
        fragment.updateResetVisibility(fragment.filters);
        fragment.updateCleanMenu(fragment.filters);
    }
}
