/*
 * Backs the map's swipeable store cards. Each page inflates a MapItemRestaurantBinding for one
 * store, showing its name with a favourite icon, its distance and opening text, and wiring the
 * details and navigation buttons to the map fragment. setLocation recomputes each store's distance
 * and sorts the list by distance, so page positions follow that order.
 */
package app.restaurants.map;


import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Collections;
import java.util.List;

import app.databinding2.MapItemRestaurantBinding;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;

public class RestaurantPagerAdapter extends PagerAdapter {
    public FavoriteRestaurantModel favoriteRestaurant;
    public List<StoreModel> restaurants;
    public Location location;
    public final Typeface mediumTypeface;
    public final Typeface blackTypeface;
    public final Typeface lightTypeface;
    public RestaurantActionListener listener;

    /**
     * The notifyDataSetChanged call makes live pages be built again, so they pick up the new
     * favourite icon.
     */
    public void setFavoriteRestaurant(FavoriteRestaurantModel favoriteRestaurant) {
        this.favoriteRestaurant = favoriteRestaurant;
        notifyDataSetChanged();
    }

    /**
     * Has no methods; the click handlers cast listener to RestaurantsMapFragment, so it must be
     * that fragment or a click throws.
     */
    public interface RestaurantActionListener {
    }

    public RestaurantPagerAdapter(Context context, List<StoreModel> list, Location location, FavoriteRestaurantModel favoriteRestaurant) {
        this.restaurants = list;
        // setLocation runs after restaurants is assigned, so the starting list gets distances and,
        // with a location, is sorted.
        this.setLocation(location);
        this.favoriteRestaurant = favoriteRestaurant;
        notifyDataSetChanged();
        AssetManager assetsManager = context.getResources().getAssets();
        // Font file names come from string resources and are resolved under the assets fonts
        // folder.
        blackTypeface = Typeface.createFromAsset(assetsManager, "fonts/" + context.getString(R.string.fontRobotoBlack));
        mediumTypeface = Typeface.createFromAsset(assetsManager, "fonts/" + context.getString(R.string.fontRobotoMedium));
        lightTypeface = Typeface.createFromAsset(assetsManager, "fonts/" + context.getString(R.string.fontRobotoLight));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return restaurants == null ? 0 : restaurants.size();
    }

    public void setLocation(Location location) {
        this.location = location;
        // Sorts in place, so the list passed to the constructor is reordered too; with no location
        // each distance is reset to 0 and the order is left as it is.
        if (restaurants != null) {
            for (StoreModel currentStore : restaurants) {
                if (this.location != null) {
                    currentStore.setDistance(AppUtils.distanceBetweenLocations(currentStore.getAndroidLocation(), this.location));
                } else {
                    currentStore.setDistance(0);
                }
            }
            if (this.location != null) {
                Collections.sort(restaurants, StoreModel.Comparators.DISTANCE);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MapItemRestaurantBinding binding = MapItemRestaurantBinding.inflateItem(LayoutInflater.from(container.getContext()), container, false);
        // The position indexes the current list, which setLocation may have reordered.
        final StoreModel store = restaurants.get(position);
        binding.restaurantItem.restaurantInfo.nameText.setText(store.getName());
        // sets a fav icon
        if (favoriteRestaurant != null && store.getId().equals(favoriteRestaurant.getId())) {
            binding.restaurantItem.restaurantInfo.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_restaurant_fav_on, 0, 0, 0);
        } else {
            binding.restaurantItem.restaurantInfo.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Each handler captures its final store, so a card acts on the store it was built for.
        binding.restaurantItem.detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RestaurantsMapFragment) listener).openRestaurantDetails(store);
            }
        });
        binding.restaurantItem.restaurantInfo.navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RestaurantsMapFragment) listener).openNavigation(store);
            }
        });

        binding.restaurantItem.restaurantInfo.addressText.setText(AppUtils.getDistanceText(
                binding.restaurantItem.restaurantInfo.addressText.getContext(),
                store,
                this.location,
                blackTypeface,
                mediumTypeface));
        binding.restaurantItem.openingInfoText.setText(AppUtils.getOpeningInfoText(
                binding.restaurantItem.openingInfoText.getContext(),
                store,
                R.string.lm_store_opening_info_blank_space,
                lightTypeface));

        // Before Lollipop, card corner overlap padding is turned off.
        if (!AppUtils.isLollipop()) {
            binding.cardView.setPreventCornerOverlap(false);
        }

        // The binding, not the view, is the page key; isViewFromObject and destroyItem unwrap it
        // through getRoot.
        container.addView(binding.getRoot());
        return binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MapItemRestaurantBinding binding = (MapItemRestaurantBinding) object;
        container.removeView(binding.getRoot());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        MapItemRestaurantBinding binding = (MapItemRestaurantBinding) object;
        return view == binding.getRoot();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so each notifyDataSetChanged destroys and re-instantiates
        // all live pages; this is how favourite and location changes reach visible cards.
        return POSITION_NONE;
    }
}
