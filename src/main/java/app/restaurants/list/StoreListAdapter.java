/*
 * Binds stores to restaurant rows in a RecyclerView, sorted by distance or name with the favorite
 * first, and narrows them by text through a Filter. stores is the list shown and indexed by
 * position; filteredStores is the base that text searches run over, and publishResults replaces
 * stores with each result. Sorting, moving the favorite and the search loop synchronize on the
 * adapter because the Filter works off the main thread. Row taps go to the listener, which must be
 * a RestaurantsListFragment: in pick mode a tap returns the store as the activity's result,
 * otherwise it opens details or navigation.
 */
package app.restaurants.list;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import app.databinding2.ListItemRestaurantBinding;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;

public class StoreListAdapter extends BaseClickableAdapter implements Filterable {

    /** Store filter */
    public StoreFilter filter;

    /** Favorite */
    public FavoriteRestaurantModel favorite;

    /** Pick mode activated */
    public boolean pickMode;

    /** Most Recent Location */
    public Location location;

    /** Stores arrays */
    public List<StoreModel> stores, filteredStores;

    /** Roboto Typefaces */
    public final Typeface robotoBlack;
    public final Typeface robotoMedium;
    public final Typeface robotoLight;

    /** Listener */
    public StoreListAdapterListener listener;

    public StoreListAdapter(Context context, List<StoreModel> stores, Location location,
                            FavoriteRestaurantModel favorite, boolean pickMode) {

        //Keep the given store list, shown and searched
        this.stores = stores;
        // Both fields start as the same list object, so sorting or moving the favorite in stores
        // also reorders filteredStores until either field is reassigned.
        this.filteredStores = this.stores;
        // Runs while this.location is still null, so no distances are computed here. With the null
        // location the fragment passes, the list is sorted by name and the favorite lifted.
        setFavorite(favorite, pickMode);
        refreshDistances(location);

        //Load the typefaces from the assets
        AssetManager am = context.getResources().getAssets();
        // Font file names come from string resources and are loaded from the assets fonts folder
        // once per adapter.
        this.robotoBlack = Typeface.createFromAsset(am, "fonts/" + context.getString(R.string.fontRobotoBlack));
        this.robotoMedium = Typeface.createFromAsset(am, "fonts/" + context.getString(R.string.fontRobotoMedium));
        this.robotoLight = Typeface.createFromAsset(am, "fonts/" + context.getString(R.string.fontRobotoLight));
    }

    public class StoreViewHolder extends BaseClickableAdapter.ViewHolder implements View.OnClickListener {

        public ListItemRestaurantBinding binding;

        public StoreViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());

            this.binding = (ListItemRestaurantBinding) binding;

            // Only the info area and the navigate button react to taps, and both are routed to
            // onClick below.
            this.binding.infoContainer.setOnClickListener(this);
            this.binding.partialInfo.navigateButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // A holder whose item is being removed or not yet laid out has no position, so the tap
            // is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Indexes stores, the same list onBindViewHolder uses, so the tapped store is the one
            // shown in that row.
            final StoreModel clickedStore = StoreListAdapter.this.stores.get(position);

            switch (view.getId()) {
                case R.id.imgNavigate:
                    ((RestaurantsListFragment) StoreListAdapter.this.listener).openNavigation(clickedStore);
                    break;
                default:
                    // In pick mode the keyboard is hidden first. The activity then finishes with
                    // RESULT_OK and a FavoriteRestaurantModel built from the store's id and name.
                    if (!StoreListAdapter.this.pickMode) {
                        ((RestaurantsListFragment) StoreListAdapter.this.listener).openStoreDetails(clickedStore);
                    } else {
                        //Execute the activity result
                        RestaurantsListFragment fragment = (RestaurantsListFragment) StoreListAdapter.this.listener;
                        AppUtils.hideKeyboardIfFocused(fragment.findFocusedView());
                        Activity activity = fragment.getActivity();
                        Intent returnIntent = new Intent();
                        Bundle bundle = new Bundle(1);
                        bundle.putParcelable("activity_result_bundle_fav_restaurant",
                                new FavoriteRestaurantModel(clickedStore.getId(), clickedStore.getName()));
                        returnIntent.putExtras(bundle);
                        activity.setResult(Activity.RESULT_OK, returnIntent);
                        activity.finish();
                    }
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemRestaurantBinding binding = ListItemRestaurantBinding.inflate(inflater, parent, false);
        return new StoreListAdapter.StoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItemRestaurantBinding binding = ((StoreViewHolder) holder).binding;
        // The favorite icon is drawn only when the store's id equals the favorite's; 0 clears any
        // icon left on a recycled row.
        final StoreModel store = this.stores.get(position);

        binding.partialInfo.nameText.setText(store.getName());
        binding.partialInfo.nameText.setCompoundDrawablesWithIntrinsicBounds(this.favorite != null &&
                        TextUtils.equals(store.getId(), this.favorite.getId()) ? R.drawable.ic_restaurant_fav_on : 0,
                0, 0, 0);

        TextView txtAddress = binding.partialInfo.addressText;
        txtAddress.setText(AppUtils.getDistanceText(txtAddress.getContext(), store, this.location,
                robotoBlack, robotoMedium));

        if (!this.pickMode) {
            TextView txtOpeningInfo = binding.openingInfoText;
            txtOpeningInfo.setText(AppUtils.getOpeningInfoText(txtOpeningInfo.getContext(), store,
                    R.string.lm_store_opening_info_blank_space, robotoLight));
        } else {
            // Pick mode hides the divider, opening info and navigate button, leaving name and
            // distance.
            binding.divider.setVisibility(View.GONE);
            binding.openingInfoText.setVisibility(View.GONE);
            binding.partialInfo.navigateButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which the fragment's observer turns into the empty message.
        return this.stores == null ? 0 : this.stores.size();
    }

    public void updateLocation(Location location) {
        // Stored before refreshDistances, which reads this field for distances but its parameter
        // for the sort order, so a null location sorts by name. When stores is null nothing else
        // happens.
        this.location = location;

        if (this.stores != null) {
            refreshDistances(location);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the base that non-empty queries search and that an empty query restores; it does
     * not change what is shown.
     */
    public void setFilteredStores(List<StoreModel> stores) {
        this.filteredStores = stores;
    }

    /**
     * Does not re-sort or redraw; refreshFavorite does that afterwards.
     */
    public final void setFavorite(FavoriteRestaurantModel favorite, boolean pickMode) {
        this.favorite = favorite;
        this.pickMode = pickMode;
    }

    public final void refreshDistances(Location location) {

        // Each store's distance is recomputed from this.location; with no location the previous
        // distances stay.
        if (this.location != null) {
            for (final StoreModel store : this.stores) {
                store.setDistance(AppUtils.distanceBetweenLocations(store.getAndroidLocation(), this.location));
            }
        }

        final boolean sortingByDistance = location != null;

        if (this.stores != null) {
            sortStores(sortingByDistance);
        }

        // Favorite (if any) should go to the top
        moveFavoriteToTop();
    }

    /**
     * Synchronized with moveFavoriteToTop and the search loop so that sorting and filtering never
     * overlap on a shared list.
     */
    public final synchronized void sortStores(boolean byDistance) {
        if (this.stores == null) {
            return;
        }

        if (byDistance) {
            Collections.sort(this.stores, StoreModel.Comparators.DISTANCE);
        } else {
            Collections.sort(this.stores, StoreModel.Comparators.NAME);
        }
    }

    public final synchronized void moveFavoriteToTop() {
        // For example, stores [A, B, F, C] with favorite F become [F, A, B, C]. Only the first
        // matching id is moved, and a favorite missing from the list changes nothing. stores must
        // be modifiable, since the iterator removes and inserts.
        if (this.stores != null && this.favorite != null) {

            // Find favorite if present on this list and move to top of list (first item)
            ListIterator<StoreModel> iterator = this.stores.listIterator();
            StoreModel favorite = null;
            while (iterator.hasNext()) {
                StoreModel current = iterator.next();
                if (TextUtils.equals(current.getId(), this.favorite.getId())) {
                    iterator.remove();
                    favorite = current;
                    break;
                }
            }

            if (favorite != null) {
                iterator = this.stores.listIterator(0);
                iterator.add(favorite);
            }
        }
    }

    /**
     * Runs the given filter again over the stores just set; without a filter (no search made yet)
     * the stores stay as they are.
     */
    public final void applyFilter(StoreFilter filter) {
        if (filter != null) {
            filter.filter(null);
        }
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every query goes through the same Filter instance.
        if (this.filter == null) {
            this.filter = new StoreFilter();
        }
        return this.filter;
    }

    /**
     * Filter by store name, location, city and keywords.
     */
    public class StoreFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence filterString) {
            FilterResults results = new FilterResults();

            // A null query publishes stores unchanged, which is how reloadStores and applyFilter
            // restore the current list.
            if (filterString == null) {
                results.values = StoreListAdapter.this.stores;
                results.count = StoreListAdapter.this.stores.size();
            } else {

                // Do filtering only when there's something to filter
                if (TextUtils.isEmpty(filterString)) {
                    // An empty query publishes the filteredStores field as the new shown list.
                    results.values = filteredStores;
                    results.count = filteredStores.size();
                } else {

                    // Define the filter pattern to use in all fields
                    final String pattern = filterString.toString().toLowerCase().trim();

                    // Put all filtered stores here
                    ArrayList<StoreModel> filteredStores = new ArrayList<>();

                    // Do filtering on previous filtered stores
                    synchronized (StoreListAdapter.this) {
                    // The query is lowercased and trimmed, then matched as a substring of the
                    // lowercased name, location, city or keywords; keywords may be null. For
                    // example, " Cen " becomes "cen" and matches a city "Central". Matches keep
                    // their original order in a new list.
                    if (StoreListAdapter.this.filteredStores != null && !StoreListAdapter.this.filteredStores.isEmpty()) {
                        for (final StoreModel store : StoreListAdapter.this.filteredStores) {
                            final boolean add = store.getName().toLowerCase().contains(pattern) ||
                                    store.getLocation().toLowerCase().contains(pattern) ||
                                    store.getCity().toLowerCase().contains(pattern) ||
                                    (store.getKeywords() != null && store.getKeywords().toLowerCase().contains(pattern));

                            if (add) {
                                filteredStores.add(store);
                            }
                        }
                    }
                    }

                    results.values = filteredStores;
                    results.count = filteredStores.size();
                }
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence filterString, FilterResults results) {

            // The published list becomes stores; a text search yields a new list, so from then on
            // stores and filteredStores are separate objects. notifyDataSetChanged lets the
            // fragment's observer show the empty message or the content.
            StoreListAdapter.this.stores = (ArrayList<StoreModel>) results.values;
            StoreListAdapter.this.notifyDataSetChanged();

        }
    }

    /**
     * Declares no methods; the view holder casts the listener to RestaurantsListFragment to call
     * it.
     */
    public interface StoreListAdapterListener {
    }
}
