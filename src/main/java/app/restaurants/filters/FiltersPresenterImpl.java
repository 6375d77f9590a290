/*
 * Presenter for the filter screen that loads, resets, saves and validates UserFiltersModel values.
 * It writes results straight into the attached FiltersFragment's fields and calls its redraw
 * methods. Updates from the slider dialog, cancel and warning-dialog events arrive through
 * EventBus handlers that run on the main thread. Saved filters are stored as a preference, and a
 * FiltersUpdateEvent is posted for other screens.
 */
package app.restaurants.filters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dao.RestaurantFiltersDAO;
import app.dao.RestaurantsDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.FiltersCancelEvent;
import pt.mcdonalds.android.dao.event.FiltersSliderUpdateEvent;
import pt.mcdonalds.android.dao.event.FiltersUpdateEvent;
import pt.mcdonalds.android.dao.event.OfflineRestaurantsEvent;
import pt.mcdonalds.android.dao.event.OfflineUserFiltersEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.event.UserFiltersEvent;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

/**
 * User Filters presenter - an implementation
 */
public class FiltersPresenterImpl extends BasePresenter<FiltersView> implements FiltersPresenter {
    public final RestaurantFiltersDAO filtersDataSource;

    public FiltersPresenterImpl(final Context context) {
        super(context);
        filtersDataSource = new RestaurantFiltersDAO(context);
    }

    /**
     * A null model is replaced with a new model built from the data source's defaults; a non-null
     * one is returned as is, not copied.
     */
    public final UserFiltersModel withDefaults(final UserFiltersModel filters) {
        return filters == null ? new UserFiltersModel(filtersDataSource.getDefaultFilters()) : filters;
    }

    /**
     * Clears the opening-until, service and 24-hour choices on the given model in place and
     * redraws. The adapter must already exist, which it does only after a successful load.
     */
    public void resetFilters(final UserFiltersModel filters) {
        final UserFiltersModel updatedFilters = withDefaults(filters);
        updatedFilters.setOpeningUntilNotSelected();
        updatedFilters.unselectAllServices();
        updatedFilters.setTwentyFourHoursSelected(false);
        final FiltersFragment fragment = (FiltersFragment) view;
        fragment.filters = updatedFilters;
        fragment.updateFilterButtons(fragment.filters);
        fragment.updateResetVisibility(fragment.filters);
        fragment.updateCleanMenu(fragment.filters);
        fragment.adapter.notifyDataSetChanged();
    }

    public void saveFilters(final UserFiltersModel filters) {
        final Context context = getContext();
        if (context != null) {
            final UserFiltersModel updatedFilters = withDefaults(filters);
            final String message = "Save user filters: " + updatedFilters;

            // Stored only when a context is available, but the update event below is posted either
            // way.
            AppUtils.savePreference(context, "mcdonalds.restaurants.filters.key", updatedFilters);
        }
        // withDefaults runs a second time here, so with a null input the posted model is a
        // separate defaults object from the one stored.
        EventBus.getDefault().post(new FiltersUpdateEvent(withDefaults(filters)));
    }

    /**
     * Load user filter state, either the defaults right away or asynchronously from the data source
     */
    public void loadFilters(final boolean forceRemote) {
        // Forcing defaults posts them at once as a UserFiltersEvent and skips the stored state.
        if (forceRemote) {
            SessionDAO.init(getContext());
            final UserFiltersModel result = filtersDataSource.getDefaultFilters();
            EventBus.getDefault().post(new UserFiltersEvent(result));
        } else {
            final Context context = getContext();
            if (context != null) {
                filtersDataSource.loadFiltersAsync(context);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final OfflineUserFiltersEvent event) {
        if (event.isSuccess()) {
            // A successful result with no filters falls back to the defaults.
            final UserFiltersModel filters = withDefaults(event.getFilters());
            final FiltersFragment fragment = (FiltersFragment) view;
            fragment.filters = filters;
            // A copy, so that later edits to filters show up as differences in
            // updateResetVisibility.
            fragment.savedFilters = new UserFiltersModel(fragment.filters);
            fragment.updateFilterButtons(fragment.filters);
            // The adapter shares the filters' services list, which lets ServiceItemClickListener
            // toggle items in place and only notify.
            fragment.adapter = new FiltersAdapter(fragment.filters.getServices());
            fragment.adapter.itemClickListener = new ServiceItemClickListener(fragment);
            fragment.binding.servicesRecycler.setAdapter(fragment.adapter);
            fragment.updateCleanMenu(fragment.filters);
            fragment.setContentState(false);

        } else if (event.isNetworkError()) {
            view.showEmptyState();

        } else {
            view.showError(event.getErrorMessage());
        }
    }

    public void refreshFilters() {
        loadFilters(false);
    }

    public boolean filtersLeadToEmptyMap(final Context context, final UserFiltersModel filtersModel) {
        final long start = System.currentTimeMillis();
        // This uses the restaurants held by the sticky event if one exists, and otherwise the
        // bundled raw list.
        final OfflineRestaurantsEvent cachedEvent = EventBus.getDefault().getStickyEvent(OfflineRestaurantsEvent.class);
        final List<StoreModel> allStores = cachedEvent != null ? cachedEvent.getRestaurants() : RestaurantsDAO.loadRestaurantsList(context, R.raw.restaurants_list);
        // The filter receives a copy of the list rather than the sticky event's own list.
        final List<StoreModel> filteredStores = new ArrayList<>(allStores.size());
        filteredStores.addAll(allStores);
        final List<StoreModel> stores = AppUtils.filterStores(context, filtersModel, filteredStores);
        final String message = "filtersLeadToEmptyMap - end(" + (System.currentTimeMillis() - start) + ")";
        // A null or empty result both count as an empty map.
        return stores == null || stores.isEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FiltersSliderUpdateEvent event) {
        final UserFiltersModel aux = withDefaults(event.getFilters());
        final FiltersFragment fragment = (FiltersFragment) view;
        // Only the slider times from the event are copied into the fragment's existing filters;
        // its services stay as they are.
        fragment.filters.updateSliderTimes(aux);
        fragment.updateFilterButtons(fragment.filters);
        fragment.updateResetVisibility(fragment.filters);
        fragment.updateCleanMenu(fragment.filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FiltersCancelEvent event) {
        final FiltersFragment fragment = (FiltersFragment) view;
        // After the slider is cancelled, the buttons are redrawn from the untouched filters, which
        // replaces the preview drawn from the copy.
        fragment.updateFilterButtons(fragment.filters);
        fragment.updateResetVisibility(fragment.filters);
        fragment.updateCleanMenu(fragment.filters);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SharedWarningDialogButtonPressedEvent event) {
        final String message = "Received " + event;
        ((FiltersFragment) view).onWarningDialogButton(event.getButton(), event.getTag(), event.getSender());
    }
}
