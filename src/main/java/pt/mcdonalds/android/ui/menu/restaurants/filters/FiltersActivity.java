/*
 * Hosts one filters fragment and keeps the back action from silently dropping unsaved choices.
 * onCreate sets the layout and places the fragment under the tag "FiltersFragment". onBackPressed
 * finds it again by that tag and compares its current filters with its saved ones. It then either
 * shows a warning dialog or leaves with a slide-down exit.
 */
package pt.mcdonalds.android.ui.menu.restaurants.filters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingUtil;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.ui.warning.SharedWarningDialogFragment;
import app.restaurants.filters.FiltersFragment;
import app.social.facebook.FacebookHelper;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

public class FiltersActivity extends BaseActivity {

    @Override
    public void setupViews() {
    }

    @Override
    public void setupData() {
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept; the layout is set only so that filters_fragment_holder
        // exists for showFiltersFragment.
        DataBindingUtil.setContentView(this, R.layout.activity_filters);

        showFiltersFragment();
    }

    public void showFiltersFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag first reuses an instance the FragmentManager already
        // holds, for example after recreation, instead of creating a second one.
        Fragment filtersFragment = fragmentManager.findFragmentByTag("FiltersFragment");

        filtersFragment = filtersFragment == null ?
                new FiltersFragment() :
                filtersFragment;

        addFragment(R.id.filters_fragment_holder, filtersFragment,
                "FiltersFragment", false, false);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FiltersFragment");
        // Records whether the dialog consumed the back press; while it stays false, the normal
        // back handling runs.
        boolean warningShown = false;
        if (fragment instanceof FiltersFragment) {
            FiltersFragment filtersFragment = (FiltersFragment) fragment;
            // A null current selection never triggers the warning. Otherwise equals decides, so
            // any difference from savedFilters counts as unsaved, including a null savedFilters.
            UserFiltersModel selectedFilters = filtersFragment.filters;
            // Unsaved filter changes: ask before leaving
            if (selectedFilters != null && !selectedFilters.equals(filtersFragment.savedFilters)) {
                I18nManager i18nManager = FacebookHelper.getI18nManager(filtersFragment.getContext());
                SharedWarningDialogFragment.newInstance(null,
                        i18nManager.getLocalizedString(R.string.filters_warning_description_text,
                                R.string.i18n_filters_warning_description_text),
                        true, i18nManager.getLocalizedString(R.string.dialog_apply_text, R.string.i18n_dialog_apply_text),
                        i18nManager.getLocalizedString(R.string.cancellation_button_text, R.string.i18n_dialog_cancel_text),
                        "FiltersFragment:FILTERS_CHANGED_WARNING", "FiltersFragment")
                        .show(filtersFragment.getFragmentManager(), "FiltersFragment:FILTERS_CHANGED_WARNING");
                warningShown = true;
            }
        }
        if (!warningShown) {
            super.onBackPressed();
            // The custom exit animation runs only when the activity really goes back, never while
            // the dialog is shown.
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
        }
    }
}
