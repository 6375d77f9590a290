/*
 * Restaurant filter screen, where the user picks services, a 24-hour filter or an open-until hour.
 * The presenter loads the stored filters and writes them into the public fields filters,
 * savedFilters and adapter. Click listeners then change filters and call updateFilterButtons,
 * updateResetVisibility and updateCleanMenu to redraw. Applying first asks the presenter whether
 * any restaurant would remain; if one would, it saves and navigates back, otherwise it shows a
 * warning. Dialog button events come back through the presenter into onWarningDialogButton, which
 * uses the tag and sender strings to tell its own dialogs apart.
 */
package app.restaurants.filters;

import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;


import app.databinding2.FiltersBaseBinding;
import app.i18n.I18nManager;
import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.warning.SharedWarningDialogFragment;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.UserFiltersModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.decorators.OffsetItemDecoration;

/**
 * Restaurant filters screen
 */
public class FiltersFragment extends ToolbarErrorHandlerFragment implements FiltersView, Toolbar.OnMenuItemClickListener {
    /**
     * Created in setupData; onActivityCreated and the listeners use it without a null check.
     */
    public FiltersPresenterImpl presenter;
    public FiltersBaseBinding binding;
    /**
     * The working filter state that the listeners edit; it stays null until the presenter's load
     * succeeds.
     */
    public UserFiltersModel filters;
    /**
     * The last loaded or applied state, used to detect changes and to roll back to.
     */
    public UserFiltersModel savedFilters;
    public FiltersAdapter adapter;
    /**
     * Kept so the posted toolbar task styles the clear item the same way as setMenuItemState last
     * did.
     */
    public boolean cleanEnabled = false;

    /**
     * Apply filters
     *
     * @param fragment filters fragment
     */
    public static void applyFiltersAction(final FiltersFragment fragment) {
        fragment.applyFilters();
    }

    /**
     * Get presenter
     *
     * @return presenter
     */
    @Override
    public Presenter getPresenter() {
        return presenter;
    }


    /**
     * Setup data, initialize fragment
     */
    @Override
    public void setupData() {
        presenter = new FiltersPresenterImpl(getContext());
        presenter.attachView(this);
    }

    /**
     * If the chosen filters would leave no restaurants, it warns and stays on screen; otherwise it
     * saves them and leaves the screen.
     */
    public final void applyFilters() {
        if (presenter.filtersLeadToEmptyMap(getContext(), filters)) {
            final I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());
            SharedWarningDialogFragment.newInstanceWithColor(
                null,
                i18nManager.getLocalizedString(R.string.restaurants_no_restaurants_after_filter, R.string.i18n_restaurants_no_restaurants_after_filter),
                false,
                i18nManager.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text),
                i18nManager.getLocalizedString(R.string.cancellation_button_text, R.string.i18n_dialog_cancel_text),
                "FiltersFragment:FILTERS_EMPTY_STORES_WARNING_TAG",
                "FiltersFragment"
                ).show(getFragmentManager(), "FiltersFragment:FILTERS_EMPTY_STORES_WARNING_TAG");
        } else {
            presenter.saveFilters(filters);
            // This assigns the same object, not a copy, so later edits to filters also change
            // savedFilters.
            savedFilters = filters;
            final FragmentActivity fa = getActivity();
            if (fa != null) {
                fa.onBackPressed();
            }
        }
    }

    /**
     * Updates the enabled flag and restyles the title, because a disabled item also needs a
     * different text colour.
     */
    public final void setMenuItemState(final int menuItemId, final boolean enabled) {
        final Menu menu = toolbar.getMenu();
        final MenuItem menuItem = menu != null ? menu.findItem(menuItemId) : null;
        if (menuItem != null) {
            final Context context = getContext();
            if (context == null) {
                // A detached fragment has no context to style with, so nothing changes,
                // cleanEnabled included.
                return;
            }

            final CharSequence currentTitle = menuItem.getTitle();
            cleanEnabled = enabled;
            final CharSequence stylizedTitle = AppUtils.styleTextColor(context, cleanEnabled, currentTitle);
            menuItem.setTitle(stylizedTitle);
            menuItem.setEnabled(enabled);
        }
    }

    /**
     * This only ever shows the save group when the state differs from savedFilters or none is
     * saved; nothing here hides it again.
     */
    public final void updateResetVisibility(final UserFiltersModel filters) {
        if (this.savedFilters == null || !this.savedFilters.equals(filters)) {
            binding.servicesSaveGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View inflateContent(int layoutRes) {
        contentStub.setLayoutResource(layoutRes);
        final View view = contentStub.inflate();
        // binding is set here, on inflate, and every later view access depends on it.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(I18nManager.getInstance(getContext()).getLocalizedString(R.string.menu_filter_title_message, R.string.i18n_menu_filter_title_message));
        setToolbarTitleColor(R.color.white);

        binding.servicesRecycler.addItemDecoration(new OffsetItemDecoration(getContext(), R.dimen.lm_store_service_grid_row_space));
        binding.servicesRecycler.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.numberOfColumns)));

        binding.openUntilTime24HoursText.setOnClickListener(new TwentyFourHoursClickListener(this));
        binding.openUntilTimeText.setOnClickListener(new OpeningUntilClickListener(this));
        binding.servicesSaveButton.setOnClickListener(new ApplyFiltersClickListener(this));

        // Starts the asynchronous load; the grid's adapter is attached only when that load
        // succeeds.
        presenter.refreshFilters();
        // The content is marked as loading until the presenter's success handler calls
        // setContentState(false).
        setContentState(true);

        AnalyticsHelper.getInstance(getActivity().getApplication()).sendScreenName(getString(R.string.analytics_view_restaurants_filters));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_filters;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The services list is cleared in place, so any other holder of the same list, such as
        // savedFilters after an apply, also sees it empty.
        adapter = null;

        if (filters != null) {
            if (filters.getServices() != null) {
                filters.getServices().clear();
                filters.setServices(null);
            }
            filters = null;
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.action_clean) {
            // Reset works on the current filters in place and redraws the whole screen through the
            // presenter.
            presenter.resetFilters(filters);
            return true;
        }
        return false;
    }

    /**
     * The clear item is enabled only when the filters differ from the reset state.
     */
    public final void updateCleanMenu(final UserFiltersModel filters) {
        if (!filters.isFilterReset()) {
            setMenuItemState(R.id.action_clean, true);
        } else {
            setMenuItemState(R.id.action_clean, false);
        }
    }

    public void onWarningDialogButton(final SharedWarningDialogButtonPressedEvent.Button button, final String tag, final String sender) {
        // The shared warning dialog reports to every subscriber, so events from other screens are
        // ignored here.
        if (!"FiltersFragment".equals(sender)) {
            return;
        }

        // On the changed-filters warning, OK applies the filters, while Cancel rolls back to
        // savedFilters and leaves the screen.
        if ("FiltersFragment:FILTERS_CHANGED_WARNING".equals(tag)) {
            if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
                applyFilters();
            } else if (button == SharedWarningDialogButtonPressedEvent.Button.CANCEL_BUTTON) {
                filters = savedFilters;
                final FragmentActivity fa = getActivity();
                if (fa != null) {
                    fa.onBackPressed();
                }
            }
        } else if ("FiltersFragment:FILTERS_EMPTY_STORES_WARNING_TAG".equals(tag)) {
            // Pressing OK on the empty-result warning rolls back to savedFilters and redraws
            // everything, swapping the reverted service list into the adapter.
            if (button == SharedWarningDialogButtonPressedEvent.Button.OK_BUTTON) {
                filters = savedFilters;
                // The slider times are copied from the same object, which keeps the call order
                // used by the slider update path.
                filters.updateSliderTimes(filters);
                updateFilterButtons(filters);
                updateResetVisibility(filters);
                updateCleanMenu(filters);
                adapter.services = filters.getServices();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws the two time buttons from the given model, which need not be the fragment's own
     * filters: the open-until listener passes a preview copy.
     */
    public final void updateFilterButtons(final UserFiltersModel filters) {

        if (filters.isTwentyFourHoursSelected()) {
            binding.openUntilTime24HoursText.setBackgroundResource(R.drawable.selector_left_rounded_yellow_rectangle);
            binding.openUntilTime24HoursText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            binding.openUntilTime24HoursText.setBackgroundResource(R.drawable.selector_left_rounded_white_rectangle);
            binding.openUntilTime24HoursText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        final String formatString;
        final String untilTimeString;
        if (filters.isOpeningUntilSelected()) {
            binding.openUntilTimeText.setBackgroundResource(R.drawable.selector_right_rounded_yellow_rectangle);
            binding.openUntilTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // A negative hour means no hour has been picked yet. For example, 22 selects the
            // plural text for the quantity 22 and formats 22 with the slider time format, while -1
            // shows the generic text with dots.
            if (filters.getOpeningUntil() >= 0) {
                formatString = getResources().getQuantityString(R.plurals.fragment_filters_open_until_text, filters.getOpeningUntil());
                untilTimeString = String.format(getString(R.string.fragment_filter_slider_time_format), filters.getOpeningUntil());
            } else {
                formatString = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.fragment_filters_open_until_text, R.string.i18n_fragment_filters_open_until_text);
                untilTimeString = getString(R.string.triple_dots);
            }
        } else {
            formatString = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.fragment_filters_open_until_text, R.string.i18n_fragment_filters_open_until_text);
            binding.openUntilTimeText.setBackgroundResource(R.drawable.selector_right_rounded_white_rectangle);
            binding.openUntilTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            untilTimeString = getString(R.string.triple_dots);
        }

        // The format string takes the time text as its single argument.
        final String text = String.format(formatString, untilTimeString);
        binding.openUntilTimeText.setText(text);
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The close icon behaves like the back button.
                getActivity().onBackPressed();
            }
        });

        // The menu is cleared before inflating so that repeated setup does not add duplicate
        // items.
        this.toolbar.getMenu().clear();
        this.toolbar.inflateMenu(R.menu.filters);

        /*
         * The menu may not be available yet, so the clear item is restyled in a posted task.
         */
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                final Context context = getContext();
                if (context == null) {
                    // The task may run after the fragment has detached, in which case it does
                    // nothing.
                    return;
                }

                final String clearLabel = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.restaurant_filters_clear_label, R.string.i18n_restaurant_filters_clear_label);
                final Menu menu = toolbar.getMenu();
                if (menu != null && menu.size() > 0) {
                    // The clear action is taken to be the first item of the filters menu.
                    final MenuItem menuItem = menu.getItem(0);
                    menuItem.setTitle(AppUtils.styleTextColor(context, cleanEnabled, clearLabel));
                    AppUtils.applyMenuFont(context, menu, R.string.fontRobotoLight);
                }
            }
        });

        toolbar.setOnMenuItemClickListener(this);
    }
}
