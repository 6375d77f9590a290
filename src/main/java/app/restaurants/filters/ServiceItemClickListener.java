/*
 * Toggles a service filter when its grid cell is tapped, records the change in analytics and
 * redraws the affected parts of the filter screen.
 */
package app.restaurants.filters;

import android.view.View;
import android.view.ViewGroup;

import app.network.callback.ViewBinder;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FilterModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

/**
 * Service item click listener
 */
public class ServiceItemClickListener implements ViewBinder {
    public final FiltersFragment fragment;

    public ServiceItemClickListener(final FiltersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Toggles the selection of the clicked service and tracks it
     */
    @Override
    public void bind(final View htmlContent, final ViewGroup mConfirmTintDrawableDrawable, final int position) {
        // A tap is ignored before filters load or when the position is past the end of the list,
        // for example position 5 with 5 services.
        if (fragment.filters == null || fragment.filters.getServices() == null ||
                fragment.filters.getServices().size() <= position) {
            return;
        }

        final FilterModel filterModel = fragment.filters.getServices().get(position);
        // The model is the same object the adapter shows, so no list swap is needed.
        filterModel.setSelected(!filterModel.isSelected());

        AnalyticsHelper.getInstance(this.fragment.getActivity().getApplication()).sendEvent(
            this.fragment.getString(R.string.analytics_event_category_restaurants),
                filterModel.getData().filterName,
                this.fragment.getString(R.string.analytics_event_label_click),
                filterModel.isSelected() ? 1L : 0L);

        // Only the tapped cell is rebound.
        fragment.adapter.notifyItemChanged(position);
        fragment.updateResetVisibility(fragment.filters);
        fragment.updateCleanMenu(fragment.filters);
    }
}
