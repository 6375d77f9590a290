/*
 * Shows a scrollable list of stores: either the offline store list, or the favorite-restaurant
 * list, in which tapping a row picks it. It also supports a search mode that narrows the list by
 * text. Arguments carry the search mode, the current favorite and the show-favorite flag; the
 * presenter supplies base and filtered lists, and StoreListAdapter owns sorting, favorite
 * placement and text filtering. A data observer switches between content and an empty message
 * worded by searchMode, which openSearch and reloadStores toggle and filterStores checks. With
 * fine-location permission, a single location fix re-sorts the list by distance.
 */
package app.restaurants.list;

import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;
import io.nlopez.smartlocation.SmartLocation;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.ServicesListBinding;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import restaurants.RestaurantsFragment;
import app.i18n.I18nManager;
import app.social.facebook.AppUtils;
import app.social.facebook.CustomDialogFragment;
import app.social.facebook.ScrollStateListener;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.decorators.OffsetItemDecoration;

public class RestaurantsListFragment extends ErrorHandlerFragment implements RestaurantsView,
        StoreListAdapter.StoreListAdapterListener {

    /** Bundle Arguments for this fragment */
    private static final String KEY_BUNDLE_IS_SEARCH_MODE = "bundle_is_search_mode";
    private static final String KEY_BUNDLE_FAV_RESTAURANT = "bundle_fav_restaurant";
    private static final String KEY_BUNDLE_SHOW_FAVORITE = "bundle_show_favorite";

    /** Views */
    public ServicesListBinding binding;
    public TextView noDataTitle;
    public TextView noDataDescription;

    /** Decorators */
    public OffsetItemDecoration decoration;
    /**
     * Added to the recycler view in onActivityCreated and removed in onDestroy, so the same
     * instance is used for both.
     */
    public ScrollStateListener scrollListener = new ScrollListener();

    /**
     * Scroll listener with two state fields starting at -1 and a handle to the enclosing fragment.
     */
    public class ScrollListener extends ScrollStateListener {
        public int upScrollState = -1;
        public int downScrollState = -1;
        public final RestaurantsListFragment outer = RestaurantsListFragment.this;
    }

    /** Data Arguments */
    public boolean searchMode;
    /**
     * Search mode as given in the arguments, kept unchanged while searchMode moves through
     * openSearch, reloadStores and setSearchMode.
     */
    public boolean initialSearchMode;
    public boolean showFavorite;
    public FavoriteRestaurantModel favorite;

    /** Presenter */
    public RestaurantListPresenter presenter;

    /** Most Recent Location */
    public Location location;

    /** Running location request, stopped at destroy */
    private SmartLocation.LocationControl locationControl;

    /** Fragment Context */
    public Context context;

    /** Keep a reference for empty view text updater. */
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        // Runs on every notifyDataSetChanged, which is how StoreListAdapter reports sorting,
        // location and filter changes. An empty list gets the no-results text in search mode and
        // the no-results-for-filters text otherwise; a non-empty list reveals the content if it is
        // hidden.
        @Override
        public void onChanged() {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();

            if (adapter != null && adapter.getItemCount() == 0) {
                if (RestaurantsListFragment.this.searchMode) {
                    RestaurantsListFragment.this.noDataTitle.setText(R.string.restaurants_no_data_title);
                    RestaurantsListFragment.this.noDataDescription.setText(R.string.restaurants_no_data_description);
                } else {
                    RestaurantsListFragment.this.noDataTitle.setText(R.string.restaurants_no_data_filters_title);
                    RestaurantsListFragment.this.noDataDescription.setText(R.string.restaurants_no_data_filters_description);
                }
                RestaurantsListFragment.this.updateEmptyError(false);
            } else if (!isContentShown()) {
                setContentState(true);
            }
        }
    };

    /**
     * The favorite may be null; setupViews only requires the search-mode flag.
     */
    public static RestaurantsListFragment newInstance(boolean searchMode, FavoriteRestaurantModel favorite,
                                                      boolean showFavorite) {

        Bundle args = new Bundle();
        args.putBoolean(KEY_BUNDLE_IS_SEARCH_MODE, searchMode);
        args.putParcelable(KEY_BUNDLE_FAV_RESTAURANT, favorite);
        args.putBoolean(RestaurantsListFragment.KEY_BUNDLE_SHOW_FAVORITE, showFavorite);

        RestaurantsListFragment fragment = new RestaurantsListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_restaurants_list;
    }

    @Override
    public Presenter getPresenter() { return this.presenter; }

    @Override
    public void start() {
        //Nothing for now
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        // Only the search-mode key is mandatory; a missing favorite reads as null and a missing
        // show-favorite flag as false.
        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        } else if (!arguments.containsKey(KEY_BUNDLE_IS_SEARCH_MODE)) {
            throw new IllegalArgumentException("Bundle must have the indication of search mode " +
                    "activated or deactivated.");
        }

        this.favorite = arguments.getParcelable(KEY_BUNDLE_FAV_RESTAURANT);
        this.showFavorite = arguments.getBoolean(KEY_BUNDLE_SHOW_FAVORITE);
        this.searchMode = arguments.getBoolean(KEY_BUNDLE_IS_SEARCH_MODE);
        this.initialSearchMode = this.searchMode;
    }

    @Override
    public void setupData() {
        // The presenter takes the search-mode value as it stands at creation.
        this.presenter = new RestaurantListPresenter(getContext(), searchMode);
        this.presenter.attachView(this);
    }

    @Override
    public View inflateContent(int layoutId) {
        // Inflates the base class's content stub with the given layout and binds it;
        // onActivityCreated skips all list setup if binding is still null.
        contentStub.setLayoutResource(layoutId);
        View view = contentStub.inflate();
        this.binding = (ServicesListBinding) DataBindingUtil.bind(view);
        return view;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        // Also written into the arguments so setupViews reads the new mode if the fragment is
        // re-created.
        getArguments().putBoolean(KEY_BUNDLE_IS_SEARCH_MODE, searchMode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //First Inflate the empty layout
        inflateEmptyView(R.layout.restaurants_no_data_error, false);

        //Setup Adapter
        if (this.binding != null) {
            RecyclerView recyclerView = this.binding.recyclerView;

            //Prepare the layout manager properly
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Tells the recycler view that its size does not depend on the adapter's contents, so
            // changes do not force it to re-measure.
            recyclerView.setHasFixedSize(true);

            //Add offset decoration
            this.decoration = new OffsetItemDecoration(recyclerView.getContext(),
                    R.dimen.thick_divider_height);
            // Kept in a field so onDestroy can remove the same decoration.
            recyclerView.addItemDecoration(decoration);
            recyclerView.addOnScrollListener(this.scrollListener);

            // These lookups depend on the empty layout having been inflated at the top of this
            // method.
            this.noDataTitle = (TextView) getEmptyErrorView().findViewById(R.id.title);
            this.noDataDescription = (TextView) getEmptyErrorView().findViewById(R.id.description);

            //Set background color
            setBackgroundColorRes(R.color.gray);
        }

        if (this.binding != null) {

            List<StoreModel> stores = null;
            List<StoreModel> filteredStores = null;

            // The show-favorite flag picks which pair of presenter lists is used, here and in
            // openSearch and reloadStores.
            if (showFavorite) {
                stores = this.presenter.getFavoriteRestaurants();
            } else {
                stores = this.presenter.getOfflineRestaurants();
            }

            // The adapter starts with no location, so it sorts by name. showFavorite doubles as
            // pick mode, so a row tap returns the store instead of opening its details.
            final StoreListAdapter adapter = new StoreListAdapter(getContext(), stores, null, favorite, showFavorite);

            if (stores != null) {
                // When a filtered list (favorite or user filters) exists it replaces the bound list. updateLocation
                // with a null location re-sorts by name, moves the favorite up and notifies.
                filteredStores = showFavorite ? presenter.getFavoriteFilteredRestaurants() : presenter.getOfflineFilteredRestaurants();
                if (filteredStores != null) {
                    adapter.stores = filteredStores;
                    adapter.updateLocation(adapter.location);
                }
            }

            adapter.listener = this;
            // The empty-state observer is attached here and detached in onDestroy; it does not see
            // the notification from the updateLocation call above.
            adapter.registerAdapterDataObserver(adapterObserver);
            this.binding.recyclerView.setAdapter(adapter);

            // Show the contents when there might be some content available
            if (stores != null && !stores.isEmpty() && filteredStores != null) {
                // Content is shown at once only when the base list is non-empty and a filtered
                // list exists; otherwise the content state is left to the observer.
                setContentState(true);
            }
        }

        if (this.searchMode) {
            // In search mode the search view is expanded and the search screen name sent;
            // otherwise the list screen name is sent.
            openSearch();
        } else {
            AnalyticsHelper.getInstance(getActivity().getApplication())
                    .sendScreenName(getString(R.string.analytics_view_restaurants_list));
        }

        final Context context = this.context;
        // context is set in onAttach and cleared in onDetach, so a detached fragment skips
        // location entirely.
        if (context instanceof Activity) {
            final String permission = "android.permission.ACCESS_FINE_LOCATION";
            final boolean hasPermission = AppUtils.isPermissionGranted(context, permission);
            final String enabledMessage = "isLocationEnabled(): " + AppUtils.isLocationEnabled(this.context);
            final String rationaleMessage = "shouldShowRequestPermissionRationale(): "
                    + shouldShowRequestPermissionRationale(permission);

            // A location request is made only when fine-location permission is already granted;
            // nothing here asks for it.
            if (hasPermission) {
                Context activityContext = getActivity().getApplicationContext();
                SmartLocation locationHandler = SmartLocation.with(activityContext);
                LocationGooglePlayServicesWithFallbackProvider locationProvider = new LocationGooglePlayServicesWithFallbackProvider(activityContext);
                SmartLocation.LocationControl locationBuilder = locationHandler.location(locationProvider);

                // Listen for location updates
                locationBuilder.oneFix();
                locationBuilder.start(new RestaurantsLocationListener(RestaurantsListFragment.this));
                // Kept so onDestroy can stop the request if the fix has not arrived yet.
                this.locationControl = locationBuilder;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once cleared, the instanceof check in onActivityCreated fails for a detached fragment.
        this.context = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the location request and drops the handle so it is stopped only once.
        if (this.locationControl != null) {
            this.locationControl.stop();
            this.locationControl = null;
        }

        if ((this.binding != null) && this.scrollListener != null) {
            this.binding.recyclerView.removeOnScrollListener(this.scrollListener);
        }

        if ((this.binding != null) && this.decoration != null) {
            this.binding.recyclerView.removeItemDecoration(this.decoration);
        }

        // The adapter is only reachable through the recycler view, so it is fetched again to
        // unregister the observer.
        if (this.binding != null && this.adapterObserver != null) {
            RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.adapterObserver);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Coming back into view re-reads the favorite, which may have changed while hidden.
        if (!hidden) {
            refreshFavorite(); // Update favorite status changes
        }
    }

    public void openSearch() {
        // The parent is found by its fragment tag; if it is absent nothing changes, not even
        // searchMode.
        RestaurantsFragment parent = (RestaurantsFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("RestaurantsFragment");

        if (parent == null) {
            return;
        }

        parent.toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        parent.hideFilterButton();
        AnalyticsHelper.getInstance(getActivity().getApplication())
                .sendScreenName(getString(R.string.analytics_view_restaurants_search));

        // The adapter's list is reset to the full presenter list, re-sorted by updateLocation, and
        // then filtered with an empty query. filterStores only acts if searchMode is already true
        // here; an empty query makes the filter publish the adapter's filteredStores list.
        StoreListAdapter adapter = (StoreListAdapter) this.binding.recyclerView.getAdapter();
        if (adapter != null) {
            List<StoreModel> stores = null;
            if (showFavorite) {
                stores = this.presenter.getFavoriteRestaurants();
            } else {
                stores = this.presenter.getOfflineRestaurants();
            }
            if (stores != null) {
                adapter.stores = stores;
                adapter.updateLocation(adapter.location);
                filterStores("");
            }
            // searchMode is set only when an adapter exists.
            this.searchMode = true;
        }
    }

    /**
     * The bound list is restored to the filtered stores. The parent's filter button is
     * shown again even without an adapter.
     */
    public void reloadStores() {
        StoreListAdapter adapter = (StoreListAdapter) this.binding.recyclerView.getAdapter();
        if (adapter != null) {
            // A null query publishes the list just set, unchanged. It must run before searchMode
            // is cleared, because filterStores does nothing outside search mode.
            List<StoreModel> stores = showFavorite ? this.presenter.getFavoriteFilteredRestaurants() : this.presenter.getOfflineFilteredRestaurants();
            if (stores != null) {
                adapter.stores = stores;
                adapter.updateLocation(adapter.location);
                filterStores(null);
            }
            this.searchMode = false;
        }

        final RestaurantsFragment parent = (RestaurantsFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("RestaurantsFragment");
        if (parent != null) {
            parent.showFilterButton();
        }
    }

    public void filterStores(String filterString) {
        RecyclerView recyclerView = this.binding.recyclerView;
        // Queries go through the adapter's single Filter, which filters on a worker thread and
        // publishes on the main thread. A null query restores stores and an empty one restores
        // filteredStores.
        if (recyclerView != null && this.searchMode) {
            StoreListAdapter adapter = (StoreListAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.getFilter().filter(filterString);
            }
        }
    }

    public final void refreshFavorite() {
        // Compared by id: the list is updated when exactly one of the old and new favorites is
        // null, or both exist with different ids such as A then B. Both null, or the same id,
        // leave it alone.
        final FavoriteRestaurantModel favorite = this.presenter.getFavoriteRestaurant();

        if ((favorite == null && this.favorite != null) ||
                (favorite != null && (this.favorite == null || !TextUtils.equals(this.favorite.getId(), favorite.getId())))) {
            final StoreListAdapter adapter = (StoreListAdapter) this.binding.recyclerView.getAdapter();

            this.favorite = favorite;
            // pickMode follows showFavorite, as given at creation.
            adapter.setFavorite(this.favorite, showFavorite);
            // Sorted by distance when the adapter has a location, otherwise by name; then the new
            // favorite is lifted to the top and the whole list redrawn.
            adapter.sortStores(adapter.location != null);
            adapter.moveFavoriteToTop();
            adapter.notifyDataSetChanged();
        }
    }

    public void openStoreDetails(StoreModel store) {
        String message = "openRestaurantDetails(store(" + store + "))";

        Bundle bundle = new Bundle();
        // The store travels to the details activity as a parcelable extra under a fixed key.
        bundle.putParcelable("mcdonalds.store", store);
        AppUtils.startActivityWithTransition(getActivity(), RestaurantDetailsActivity.class, bundle);
    }

    public void openNavigation(StoreModel store) {
        String message = "openNavigation(store(" + store + "))";

        // Launch map options
        if (!AppUtils.openMaps(getContext(),
                store.getCoordinates().getLatitude(),
                store.getCoordinates().getLongitude())) {
            // Show error when there's no app to map
            CustomDialogFragment modal = CustomDialogFragment.newInstance(I18nManager.getInstance(getContext())
                            .getLocalizedString(R.string.menu_restaurant_map_no_app_installed_error_message,
                                    R.string.i18n_menu_no_app_installed_error_message),
                    getContext().getString(R.string.ok),
                    ContextCompat.getColor(getContext(), R.color.colorPrimary),
                    "RestaurantsListFragment:ERROR",
                    "RestaurantsListFragment");
            // A false result from openMaps shows this dialog with its localized message, an OK
            // button in the primary color, and the same tag it was created with.
            modal.show(getFragmentManager(), "RestaurantsListFragment:ERROR");
        }
    }
}
