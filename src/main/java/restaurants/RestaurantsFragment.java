/*
 * Hosts the restaurants screen: a map child fragment added once to the content holder, and a list
 * fragment added on top of it with a back-stack entry. Toolbar items switch between map and list,
 * and the search item opens the list in search mode. Leaving the list through openMap or back pops
 * the back stack, after which onBackStackChanged restores the map menu and the filter button
 * state. The tags "RestaurantsMapFragment" and "RestaurantsListFragment" are used for lookups here
 * and in the search listeners.
 */
package restaurants;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.databinding2.RestaurantFragmentBinding;
import app.i18n.I18nManager;
import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.restaurants.list.RestaurantsListFragment;
import app.restaurants.map.RestaurantsMapFragment;
import app.social.facebook.FacebookHelper;

import java.util.ArrayList;

import pt.mcdonalds.R;

public class RestaurantsFragment extends ToolbarErrorHandlerFragment implements
        Toolbar.OnMenuItemClickListener,   FragmentManager.OnBackStackChangedListener, RestaurantsFragmentHost {

    /**
     * Declared as the RestaurantsView interface but built as a RestaurantsListPresenter in
     * setupData; it stays null until then.
     */
    public RestaurantsView presenter;

    public RestaurantsMapFragment mapFragment;

    public RestaurantFragmentBinding binding;

    /**
     * Set in onAttach and cleared in onDetach; setupToolbar reads it, so that method only works
     * while the fragment is attached.
     */
    public Context context;

    /**
     * Static so the search expand listener can toggle items; an id missing from the current menu
     * is ignored.
     */
    public static void setMenuItemVisible(RestaurantsFragment fragment, int id, boolean visible) {
        MenuItem menuItem = fragment.toolbar.getMenu().findItem(id);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }


    @Override
    public void setupData() {
        presenter = new RestaurantsListPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    public void trackScreen() {
        super.trackScreen();
        // Each screen-tracking call also marks the list as visible in the presenter.
        presenter.setListVisible(true);
    }

    @Override
    public void setupViews() {
        // DO nothing ...
    }

    @Override public void  setupToolbar(final Toolbar toolbar){
        final I18nManager manager = FacebookHelper.getI18nManager(context);
        setToolbarTitle( manager.getLocalizedString(R.string.fragment_restaurants_title, R.string.i18n_fragment_restaurants_title));
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_restaurants;
    }

    @Override
    public View inflateContent(final int layoutId) {
        // binding stays null until this runs, and onActivityCreated, onResume and the filter
        // button helpers all dereference it.
        contentStub.setLayoutResource(layoutId);
        final View contentView = contentStub.inflate();
        binding = (RestaurantFragmentBinding) DataBindingUtil.bind(contentView);
        return contentView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.filtersFab.setOnClickListener(new FilterButtonListener(this));

        setBackgroundColorRes(R.color.gray);
        setToolbarBackgroundColor(R.color.colorPrimary);
        // Registered here and removed in onDestroy; it restores the map menu whenever the child
        // back stack empties.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        setupToolbarMenu(R.menu.restaurants_map);

        // After recreation the child manager may already hold the map under its tag, so it is
        // reused rather than duplicated and added only when not yet added. It is added without a
        // back-stack entry, so back never removes it.
        mapFragment = (RestaurantsMapFragment) getChildFragmentManager().findFragmentByTag(mapTag());
        if (mapFragment == null) {
            mapFragment = new RestaurantsMapFragment();
        }
        if (!mapFragment.isAdded()) {
            replaceFragment(R.id.restaurant_fragment_holder, mapFragment, mapTag(), false);
        }
        // Loading starts after the map transaction is committed, and the content is then shown.
        presenter.loadRestaurants();
        setContentState(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {

        // The listener is removed and binding released after the parent's teardown; the
        // binding-based helpers must not run after this.
        super.onDestroy();
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the hidden flag unchanged as the map visibility value.
        presenter.setMapVisible(hidden);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        // List and search share one path with a search flag: action_list gives
        // openRestaurantsList(false) and action_search gives true. Ids not listed return false so
        // other handlers can take them.
        switch (item.getItemId()) {

            case R.id.action_list:
            case R.id.action_search:
                openRestaurantsList(item.getItemId() == R.id.action_search);
                break;
            case R.id.action_map:
                openMap();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    private void openRestaurantsList( boolean search) {
        // The list is found by its tag. When it is absent, a new one is created from the search
        // flag and the presenter's favorite restaurant, added with a back-stack entry, and the
        // toolbar switches to the list menu.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("RestaurantsListFragment");
        if (fragment == null) {
            fragment = RestaurantsListFragment.newInstance(
                    search,
                    presenter.getFavoriteRestaurant(),
                    false
            );
            if (!fragment.isAdded() || fragment.isRemoving()) {
                replaceFragment(R.id.restaurant_fragment_holder, fragment, "RestaurantsListFragment", true);
                setupToolbarMenu(R.menu.restaurants_list);
            }
        } else {
            // An existing list that is not added or is being removed is put in search mode and
            // added again; the search field opens only when the search item was tapped.
            if (!fragment.isAdded() || fragment.isRemoving()) {
                if (fragment instanceof RestaurantsListFragment) {
                    ((RestaurantsListFragment) fragment).setSearchMode(true);
                }

                replaceFragment(R.id.restaurant_fragment_holder, fragment, "RestaurantsListFragment", true);
            }
            if (fragment instanceof RestaurantsListFragment && search) {
                ((RestaurantsListFragment) fragment).openSearch();
            }
        }

        View view = getView();
        if (view != null) {
            // Clears focus in the whole window after switching.
            view.getRootView().clearFocus();
        }
    }

    public void openMap() {
        // The list is removed in its own transaction with a fade-in and slide-out animation, then
        // the back stack is popped. The pop is asynchronous, so onBackStackChanged, not this
        // method, restores the map menu.
        final RestaurantsListFragment fragment = (RestaurantsListFragment) getChildFragmentManager().findFragmentByTag("RestaurantsListFragment");
        if (fragment != null) {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_anim, R.anim.slide_out_down);
            transaction.remove(fragment);
            transaction.commit();
        }
        getChildFragmentManager().popBackStack();
        // Sets the filter button right away from the map's store pager state.
        updateFilterButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the holder to a hardware layer after FilterButtonListener switched it to
        // software before opening filters.
        binding.fragmentHolder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        presenter.setMapVisible(false);
    }

    /**
     * Uses add, not replace, so the map stays in the container under the new fragment. With
     * addToBackStack the entry is named by TAG, and popping it removes the added fragment.
     */
    public void replaceFragment(int containerId, Fragment fragment, String TAG, boolean addToBackStack) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_down, R.anim.fade_out_anim);
        // operation 1 adds the fragment to the container
        transaction.add(containerId, fragment, TAG);
        if (addToBackStack) {
            transaction.addToBackStack(TAG);
        }
        transaction.commit();
    }

    public void updateFilterButton() {
        // Acts only when the map is found by its tag: a visible store pager hides the button, and
        // otherwise the button is shown.
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(mapTag());
        if (currentFragment instanceof RestaurantsMapFragment) {
            if (((RestaurantsMapFragment) currentFragment).isStorePagerVisible()) {
                hideFilterButton();
            } else {
                showFilterButton();
            }
        }
    }

    public void showFilterButton() {
        // The visibility checks here and in hideFilterButton skip a show or hide call when the
        // button is already in that state.
        if (binding.filtersFab.getVisibility() != View.VISIBLE) {
            binding.filtersFab.show();
        }
    }

    public void hideFilterButton() {
        if (binding.filtersFab.getVisibility() != View.GONE) {
            binding.filtersFab.hide();
        }

    }

    public final void setFilterSelectedIcon() {
        binding.filtersFab.setImageResource(R.drawable.icon_filter_selected);
    }

    public final void setFilterIcon() {
        binding.filtersFab.setImageResource(R.drawable.icon_filter);
    }

    /**
     * Clears and re-inflates the toolbar menu, then wires the search item. The search item and its
     * action view are used without null checks, so each menu id passed here needs an action_search
     * item whose action view is a SearchView. A null menu skips everything.
     */
    public final void setupToolbarMenu(int menuId) {
        Toolbar toolbar = this.toolbar;
        Menu menu = toolbar.getMenu();

        if (menu != null) {
            menu.clear();
            toolbar.inflateMenu(menuId);

            //region Search item
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();

            searchView.setIconifiedByDefault(true);

            //region OnQuery
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            //endregion

            //region Text styling
            AutoCompleteTextView txtSearch = (SearchView.SearchAutoComplete) searchView.findViewById(com.facebook.R.id.search_src_text);
            // Turns off suggestions for the search text.
            txtSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);

            // The font file is loaded from the "fonts/" assets folder plus the name held in the
            // font string resource.
            Typeface robotoLightTf = Typeface.createFromAsset(getResources().getAssets(), "fonts/".concat(getString(R.string.fontRobotoLight)));
            txtSearch.setTypeface(robotoLightTf);
            TextViewCompat.setTextAppearance(txtSearch, R.style.AppTheme_SearchView_Text);

            //Remove search view line
            View searchPlateView = searchView.findViewById(com.facebook.R.id.search_plate);
            if ( searchPlateView != null) {
        		searchPlateView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }

            // The expand listener toggles the other items and the filter button while search is
            // open.
            MenuItemCompat.setOnActionExpandListener(searchItem, new SearchExpandListener(this));

            //endregion
            //endregion
        }
    }

    @Override
    public void onBackStackChanged() {
        // Back on the map once the list leaves the back stack: the map menu and filter button return.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            setupToolbarMenu(R.menu.restaurants_map);
            updateFilterButton();
        }
    }

    /**
     * The single map tag, used both to add the map and to find it again.
     */
    private String mapTag() {
        return "RestaurantsMapFragment";
    }
}
