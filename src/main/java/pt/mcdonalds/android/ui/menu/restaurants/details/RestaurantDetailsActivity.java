/*
 * Shows the details of one store passed in through the launching intent: name, distance, address,
 * phone, opening hours, legal text with a link, and the services the store offers, plus a map
 * preview at the top. The map preview is a cached bitmap keyed by store id and favorite state. On
 * a cache miss a non-interactive map fragment is added, centered on the store with a marker, and
 * its snapshot is later stored under the same key so later visits skip the live map. Favorite
 * changes go through the presenter, which calls back into the view methods here to swap the
 * toolbar icon, show or hide a spinner, or show dialogs. onCreate reads store and presenter right
 * after super.onCreate, so setupViews and setupData must have run by then.
 */
package pt.mcdonalds.android.ui.menu.restaurants.details;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.databinding2.RestaurantDetailsBinding;
import app.ui.warning.SharedWarningDialogFragment;
import ui.menu.restaurants.details.BackClickListener;
import ui.menu.restaurants.details.ClickableLinkSpan;
import ui.menu.restaurants.details.DialPhoneClickListener;
import ui.menu.restaurants.details.DialogDismissListener;
import ui.menu.restaurants.details.DirectionsAltClickListener;
import ui.menu.restaurants.details.DirectionsClickListener;
import ui.menu.restaurants.details.FiltersAdapter;
import ui.menu.restaurants.details.LocationUpdateListener;
import ui.menu.restaurants.details.NonDraggableAppBarCallback;
import ui.menu.restaurants.details.RestaurantDetailsView;
import ui.menu.restaurants.details.RestaurantFavoritePresenter;
import app.social.facebook.AppUtils;
import app.social.facebook.BitmapCache;
import app.social.facebook.FacebookHelper;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.enums.FilterEnum;
import pt.mcdonalds.android.dao.model.CachedBitmap;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.FilterModel;
import pt.mcdonalds.android.dao.model.AvailableService;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.decorators.OffsetItemDecoration;

/**
 * Acts as the presenter's view, as the map-ready callback for the fragment created in setupMap,
 * and as the app bar offset listener that reveals the toolbar title when the header collapses.
 */
public class RestaurantDetailsActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, OnMapReadyCallback, RestaurantDetailsView {

    /**
     * Intent key for the Parcelable StoreModel; setupViews throws if it is absent.
     */
    public static final String EXTRA_RESTAURANT = "mcdonalds.store";
    public RestaurantDetailsBinding binding;
    public SupportMapFragment mapFragment;
    /**
     * Cache key for the map snapshot, read by showMapImage and used by onDialogDismissed to store
     * a new snapshot.
     */
    public String mapTag;
    public RestaurantFavoritePresenter presenter;
    public GoogleMap map;
    /**
     * Written only by revertFavoriteState, which also repaints the icon from it.
     */
    public boolean favorite;
    public Animation fadeInAnimation;
    /**
     * Kept so onDestroy can remove the same decoration instance from the services list; stays null
     * when the store has no known services.
     */
    public OffsetItemDecoration serviceDecoration;
    public StoreModel store;
    /**
     * Non-null only while the one-shot location request from onCreate may be live; onDestroy stops
     * it with this same client and then clears it.
     */
    public LocationGooglePlayServicesWithFallbackProvider locationClient;

    /**
     * Static entry point that forwards to openUrl, so a failure to open still ends in the
     * no-browser dialog.
     */
    public static void launchUrl(RestaurantDetailsActivity activity, String url) {
        activity.openUrl(url);
    }

    @Override
    public void setupViews() {
        // A missing store is a hard error because onCreate dereferences store right away for the
        // title, address and map.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_RESTAURANT)) {
            this.store = (StoreModel) getIntent().getParcelableExtra(EXTRA_RESTAURANT);
        } else {
            throw new IllegalStateException("Should receive a store as extra");
        }
    }

    @Override
    public void setupData() {
        // Attaching the view lets the presenter call showFavorite, showError and the other view
        // methods on this activity.
        presenter = new RestaurantFavoritePresenter(this, store);
        presenter.attachView(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void start() {
        // Clears any spinner left on the favorite action when the screen starts;
        // hideFavoriteLoading needs binding to be set by this point.
        super.start();
        hideFavoriteLoading();
    }

    /**
     * All rotate, scroll and zoom gestures and zoom controls are off, so the map works as a fixed
     * picture of the store, while the map toolbar stays enabled.
     */
    public void setupMap() {
        GoogleMapOptions options = new GoogleMapOptions();
        options.mapToolbarEnabled(true);
        options.compassEnabled(false);
        options.ambientEnabled(false);
        options.liteMode(false);
        options.rotateGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        options.zoomControlsEnabled(false);
        options.zoomGesturesEnabled(false);
        mapFragment = SupportMapFragment.newInstance(options);

        addFragment(R.id.restaurant_map_fragment_holder, mapFragment, "RestaurantDetailsActivity:MAP", false, false);
    }

    /**
     * For store id "42" the key is "map-42", and "fav-map-42" only when the user is logged in and
     * the store is a favorite, so the two pin colors are cached as separate snapshots.
     */
    public final void updateMapTag() {
        mapTag = String.format("map-%s", store.getId());
        if (presenter.isLoggedIn() && presenter.isFavorite()) {
            mapTag = String.format("fav-map-%s", store.getId());
        }
    }

    public Toolbar.OnMenuItemClickListener createMenuClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Navigate hands the store to openNavigation and favorite asks the presenter to
                // toggle; the listener returns false for every item, including unknown ones.
                switch (item.getItemId()) {
                    case R.id.action_navigate:
                        openNavigation(RestaurantDetailsActivity.this, store);
                        break;
                    case R.id.action_favorite:
                        presenter.onFavoriteClicked(true);
                        break;
                }
                return false;
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding must be assigned before any other step here, since hideFavoriteLoading,
        // onOffsetChanged and the listeners below all go through it.
        binding = (RestaurantDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_restaurant_details);

        final Toolbar toolbar = binding.toolbar.toolbar;
        final int statusBarHeight = AppUtils.getStatusBarHeight(this);
        // For example an action bar of 56 px and a status bar of 24 px give 80, and a 4 px divider
        // makes the shadow 84 px tall; the height is only applied when the sum is positive.
        final int height = AppUtils.getActionBarHeight(this) + statusBarHeight;
        final int divider = getResources().getDimensionPixelSize(R.dimen.thick_divider_height);

        final int totalHeight = height + divider;
        if (totalHeight > 0) {
            binding.toolbarShadow.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(
                      CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                      totalHeight));
        }

        toolbar.setNavigationIcon(R.drawable.ic_action_back);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        toolbar.inflateMenu(R.menu.restaurant_details);

        toolbar.setOnMenuItemClickListener(createMenuClickListener());

        binding.toolbar.toolbarTitle.setText(store.getName());

        // The title starts hidden; onOffsetChanged makes it visible once the header collapses past
        // the scrim trigger.
        binding.toolbar.toolbarTitle.setAlpha(0);

        final Menu menu = binding.toolbar.toolbar.getMenu();
        // The favorite action is only visible to logged-in users; setFavoriteIcon below still sets
        // its icon either way.
        final boolean loggedIn = presenter.isLoggedIn();
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_favorite);
            if (item != null) {
                item.setVisible(loggedIn);
            }
        }

        setFavoriteIcon(menu, presenter.isFavorite());

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);

        binding.nameText.setText(store.getName());

        List<FilterModel> filters = null;
        binding.scheduleText.setText(AppUtils.getDistanceText(binding.scheduleText.getContext(), store, null));


        binding.addressInfo.addressText.setText(store.getAddress());
        // The zip code and city fill the localized schedule-info format, and the result goes into
        // the hours text.
        final String item = FacebookHelper.getI18nManager(this).getLocalizedFormat(R.string.lm_store_schedule_info,
                                                                                   R.string.i18n_lm_store_schedule_info,
                                                                                   store.getZipCode(),
                                                                                   store.getCity());

        binding.addressInfo.hoursText.setText(item);

        // An empty or missing phone hides its row and the first divider so no blank row or stray
        // divider is left; otherwise the trimmed number is underlined end to end.
        if (!TextUtils.isEmpty(store.getPhone())) {
            final Spannable spannable = new SpannableString(store.getPhone().trim());
            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
            binding.phoneInfo.phoneText.setText(spannable);
        } else {
            binding.phoneInfo.phoneContainer.setVisibility(View.GONE);

            binding.firstDivider.setVisibility(View.GONE);
        }

        Context context = binding.openingHoursInfo.openingHoursText.getContext();
        // The opening info is styled with a light Roboto typeface loaded from the fonts folder in
        // assets, whose file name comes from a string resource; an empty result hides the title
        // and the second divider.
        SpannableString openingHours = AppUtils.getOpeningInfoText(context,
                                           store,
                                           R.string.lm_store_opening_info_new_line,
                                           Typeface.createFromAsset(context.getResources().getAssets(),
                                                                    "fonts/".concat(context.getString(R.string.fontRobotoLight))));
        if (!TextUtils.isEmpty(openingHours)) {
            binding.openingHoursInfo.openingHoursText.setText(openingHours);
        } else {
            binding.openingHoursInfo.openingHoursTitle.setVisibility(View.GONE);

            binding.secondDivider.setVisibility(View.GONE);
        }

        // When there is legal info, the link text stays null if the store has no link or the link
        // has no URL, which clears the link view.
        if (store.getLegalInfo() != null) {
            binding.legalInfo.legalText.setText(store.getLegalInfo());

            final String url = null == store.getLink() ? null : store.getLink().getUrl();
            SpannableStringBuilder linkText = null;
            if (url != null) {
                linkText = new SpannableStringBuilder(url);
                // Both spans cover the whole URL; they only react to taps because
                // LinkMovementMethod is set on this view further down.
                linkText.setSpan(new URLSpan(url), 0, url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                linkText.setSpan(new ClickableLinkSpan(this, url), 0, url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            binding.legalInfo.legalLinkText.setText(linkText);
        } else {
            binding.legalInfo.legalContainer.setVisibility(View.GONE);

            binding.thirdDivider.setVisibility(View.GONE);
        }

        // Registered here and removed in onDestroy so the app bar stops calling into a destroyed
        // activity.
        binding.appBar.addOnOffsetChangedListener(this);
        binding.navigationFab.setOnClickListener(new DirectionsClickListener(this));

        binding.phoneInfo.phoneContainer.setOnClickListener(new DialPhoneClickListener(this));
        binding.addressInfo.addressContainer.setOnClickListener(new DirectionsAltClickListener(this));
        binding.legalInfo.legalLinkText.setMovementMethod(LinkMovementMethod.getInstance());

        // The cast assumes the app bar sits directly in a CoordinatorLayout; the new behavior
        // takes its drag callback from NonDraggableAppBarCallback.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new NonDraggableAppBarCallback(this));
        layoutParams.setBehavior(behavior);

        // Each service id is mapped through FilterEnum.fromId and ids with no match are dropped,
        // so services with ids A, unknown and B give two entries.
        List<AvailableService> services = store.getServices();
        if (services != null && !services.isEmpty()) {
            filters = new ArrayList<>(services.size());

            for (AvailableService curr : services) {
                FilterEnum filterEnum = FilterEnum.fromId(curr.getId());

                if (null != filterEnum) {
                    filters.add(new FilterModel(filterEnum, false, true));
                }
            }
        }

        // If no service maps to a known filter, the label, the list and the fifth divider are all
        // hidden.
        if (filters != null && !filters.isEmpty()) {
            FiltersAdapter adapter = new FiltersAdapter(filters);
            binding.servicesRecycler.setAdapter(adapter);
            // A horizontal list with a right-side offset after each item and an over-scroll effect
            // in the same direction.
            binding.servicesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            serviceDecoration = new OffsetItemDecoration(this, R.dimen.lm_store_service_grid_row_space, OffsetItemDecoration.OffsetItemDecorationSide.RIGHT);
            binding.servicesRecycler.addItemDecoration(serviceDecoration);
            OverScrollDecoratorHelper.setUpOverScroll(binding.servicesRecycler, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        } else {
            binding.servicesLabel.setVisibility(View.GONE);

            binding.servicesRecycler.setVisibility(View.GONE);

            binding.fifthDivider.setVisibility(View.GONE);
        }

        binding.coordinator.setAllowForScroll(true);
        binding.coordinator.setEnabled(true);

        // Nested scrolling is only turned on when AppUtils.isLollipop reports true.
        if (AppUtils.isLollipop()) {
            binding.scrollView.setNestedScrollingEnabled(true);
        }

        binding.scrollView.setFactorAndZoomView(1.5f, binding.appBar);

        // check for location services
        final boolean hasPermission = AppUtils.isPermissionGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        final String locationEnabledText = "isLocationEnabled(): " + AppUtils.isLocationEnabled(this);
        // Location is requested only with fine-location permission; oneFix asks for a single
        // update, delivered to LocationUpdateListener.
        if (hasPermission) {
            locationClient = new LocationGooglePlayServicesWithFallbackProvider(getApplicationContext());
            SmartLocation location = SmartLocation.with(getApplicationContext());
            SmartLocation.LocationControl request = location.location(locationClient);
            request.oneFix();
            request.start(new LocationUpdateListener(this));
        }

        // request map screen
        updateMapTag();
        showMapImage();

        // The analytics screen name is formatted with the store's name.
        AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_restaurants_details, store.getName()));
    }


    /**
     * On a cache hit the stored snapshot is shown with a fade and no map is created. On a miss a
     * live map fragment is added, and the map is delivered later through onMapReady(). If the
     * cached entry has no bitmap, the image is cleared.
     */
    public final void showMapImage() {
        final String tag = mapTag;
        final DualCache<Object> cache = BitmapCache.cache;
        // A null cache is treated as a miss, so the live map path is taken.
        if (cache != null && cache.contains(tag)) {
            binding.mapImage.startAnimation(fadeInAnimation);

            final CachedBitmap bitmap = BitmapCache.get(mapTag);
            binding.mapImage.setImageBitmap(null != bitmap ? bitmap.getBitmap() : null);
        } else {
            setupMap();
            // Adding the fragment alone shows nothing useful; getMapAsync leads to onMapReady,
            // which places the camera and marker.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onDestroy() {

        // This stops the request made in onCreate with the same client. It runs only when onCreate
        // created a client, which happens only with permission.
        if (null != locationClient) {
            SmartLocation location = SmartLocation.with(getApplicationContext());
            location.location(locationClient).stop();
            locationClient = null;
        }

        // Nulling binding makes a snapshot callback that arrives after destroy return early.
        if (null != binding) {

            if (null != binding.appBar) {
                binding.appBar.removeOnOffsetChangedListener(this);
            }

            if (null != binding.servicesRecycler) {
                if (null != serviceDecoration) {
                    binding.servicesRecycler.removeItemDecoration(serviceDecoration);
                }
            }

            binding = null;
        }

        // The load callback is removed before the map is cleared and dropped, so the listener set
        // in onMapReady cannot fire on a torn-down screen.
        if (null != map) {

            map.setOnMapLoadedCallback((GoogleMap.OnMapLoadedCallback) null);

            map.clear();

            map.setMapType(0);

            map = null;
        }

        super.onDestroy();
    }

    /**
     * This is called once the map is ready. The map is kept so onDialogDismissed and onDestroy can
     * reach it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        try {
            // A missing style resource is caught and the map keeps its default look.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.maps_style));
        } catch (Resources.NotFoundException e) {
            // the map keeps its default style
        }

        final GoogleMap mapWrapper = map;
        // inJustDecodeBounds reads only the pin's size without decoding pixels; half its height
        // becomes top padding, so an 80 px tall pin gives 40 px.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.selected_pin_green, options);

        final int bitmapHeight = options.outHeight;
        mapWrapper.setPadding(0, bitmapHeight / 2, 0, 0);

        // The listener is given this activity and the map so it can act once the map has finished
        // loading.
        mapWrapper.setOnMapLoadedCallback(new DialogDismissListener(this, mapWrapper));

        // The camera is centered on the store's coordinates at zoom 16.
        final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(store.getCoordinates().getLatitude(),
                                                    store.getCoordinates().getLongitude()),
                                         16.0f);
        // A failed camera move throws RuntimeRemoteException, which ends this callback.
        mapWrapper.moveCamera(update);

        final BitmapDescriptor green = BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_green);
        final BitmapDescriptor red = BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_red);
        final BitmapDescriptor blue = BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_favorite);

        LatLng point = new LatLng(store.getCoordinates().getLatitude(),
                                  store.getCoordinates().getLongitude());

        // The marker keeps the store id as its snippet and is anchored at bottom center so the
        // pin's tip sits on the store.
        final MarkerOptions marker = new MarkerOptions();
        marker.snippet(store.getId());
        marker.anchor(0.5f, 1.0f);
        marker.position(point);
        // Logged-in favorites get the favorite pin; any other store is green when open and red
        // when closed.
        marker.icon(presenter.isLoggedIn() && presenter.isFavorite() ? blue : (store.isOpen(this) ? green : red));
        mapWrapper.addMarker(marker);
    }

    /**
     * Does nothing on the cache-hit path, where no map exists; otherwise renders the map into an
     * RGB_565 bitmap sized to the image view, and skips the snapshot when the view has no width or
     * height yet.
     */
    public void onDialogDismissed() {
        if (null == map) {
            return;
        }

        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                // The snapshot can arrive after onDestroy has nulled binding, in which case it is
                // neither shown nor cached.
                if (binding == null) {
                    return;
                }

                binding.mapImage.startAnimation(fadeInAnimation);
                binding.mapImage.setImageBitmap(bitmap);
                // The bitmap is stored under mapTag as it is when the callback runs, not when the
                // snapshot was requested.
                BitmapCache.put(mapTag,
                                new CachedBitmap(bitmap));
            }
        };

        int width = binding.mapImage.getWidth();
        int height = binding.mapImage.getHeight();

        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            map.snapshot(callback, bitmap);
        }
    }

    /**
     * Opens the URL with a VIEW intent only if some activity can handle it; no handler, or an
     * ActivityNotFoundException, ends in the localized no-browser dialog.
     */
    public final void openUrl(String url) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (AppUtils.canHandleIntent(this, intent)) {
                startActivity(intent);
                opened = true;
            } else {
                opened = false;
            }
        } catch (ActivityNotFoundException e) {
            opened = false;
        }

        if (!opened) {
            showErrorDialog(I18nManager.getInstance(this)
                                    .getLocalizedString(R.string.store_details_no_browser_warning, R.string.i18n_restaurant_details_no_browser_warning));
        }
    }

    /**
     * The analytics event is sent before trying, so it is recorded even when no navigation app
     * opens.
     */
    public void openNavigation(Activity activity, StoreModel store) {
        AnalyticsHelper.getInstance(getApplication())
                .sendEvent(getString(R.string.analytics_event_category_restaurants),
                           getString(R.string.analytics_event_action_directions),
                           getString(R.string.analytics_event_label_click));

        // openNavigationApp returning false means no app could take the coordinates, and an error
        // dialog is shown.
        if (!AppUtils.openNavigationApp(activity, store.getCoordinates().getLatitude(), store.getCoordinates().getLongitude())) {
            showErrorDialog(I18nManager.getInstance(activity)
                                    .getLocalizedString(R.string.menu_restaurant_map_no_app_installed_error_message,
                                                        R.string.i18n_menu_no_app_installed_error_message));
        }
    }

    @Override
    public void showFavorite(FavoriteRestaurantModel store) {

        // added is true only when the returned favorite has this store's id; a null model or
        // another store's id counts as removed.
        final boolean added = null != store && store.getId().equals(this.store.getId());

        setFavoriteIcon(binding.toolbar.toolbar.getMenu(), added);

        // A favorite change switches the key between "map-" and "fav-map-", so the preview is
        // reloaded from the cache or redrawn with the right pin.
        updateMapTag();
        showMapImage();

        final I18nManager manager = FacebookHelper.getI18nManager(this);
        final String removed = manager.getLocalizedString(R.string.favorite_restaurant_removed, R.string.i18n_favorite_restaurant_removed);
        final String message = added ? manager.getLocalizedString(R.string.favorite_restaurant_added, R.string.i18n_favorite_restaurant_added) : removed;

        AppUtils.showActivitySnackbar(this, message);
    }

    /**
     * Null-safe on both the menu and the favorite item, so it can run before the menu is inflated.
     */
    public final void setFavoriteIcon(Menu menu, final boolean added) {
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_favorite);
            if (item != null) {
                item.setIcon(added ? ContextCompat.getDrawable(this, R.drawable.ic_action_favorite_on)
                                     : ContextCompat.getDrawable(this, R.drawable.ic_action_favorite_off));
            }

        }
    }

    @Override
    public void showErrorMessage(final String message) {
        showErrorDialog(message);
    }

    /**
     * The confirmation dialog has save and cancel labels and uses the same tag for the dialog and
     * its fragment.
     */
    @Override
    public void showChangeFavoriteConfirmation() {
        I18nManager manager = FacebookHelper.getI18nManager(this);
        SharedWarningDialogFragment
                .newInstanceWithColor(null,
                                      manager.getLocalizedString(R.string.favorite_change_confirmation_message, R.string.i18n_favorite_change_confirmation_message),
                                      true,
                                      manager.getLocalizedString(R.string.favorite_change_save_message, R.string.i18n_favorite_change_save_message),
                                      manager.getLocalizedString(R.string.favorite_change_cancel_message, R.string.i18n_favorite_change_cancel_message),
                                      "RestaurantDetailsActivity:CHANGE_FAVORITE_CONFIRMATION",
                                      "RestaurantDetailsActivity")
                .show(getSupportFragmentManager(), "RestaurantDetailsActivity:CHANGE_FAVORITE_CONFIRMATION");
    }

    /**
     * The spinner is removed first; a null or empty message is replaced with the localized generic
     * error.
     */
    @Override
    public void showError(final String message) {
        hideFavoriteLoading();

        I18nManager manager = FacebookHelper.getI18nManager(this);

        String message1 = message;

        if (TextUtils.isEmpty(message)) {
            message1 = manager.getLocalizedString(R.string.generic_error_description, R.string.i18n_generic_error_description);
        }

        showErrorDialog(message1);
    }

    /**
     * The spinner is removed and a localized network error is shown.
     */
    @Override
    public void showEmptyState() {
        hideFavoriteLoading();

        I18nManager manager = FacebookHelper.getI18nManager(this);

        String message = manager.getLocalizedString(R.string.network_error_description, R.string.i18n_network_error_description);

        showErrorDialog(message);
    }

    /**
     * Swaps the favorite action for a spinner centered at half the toolbar's measured height;
     * before layout that height is 0, so the spinner gets no height.
     */
    @Override
    public void showFavoriteLoading() {
        final Menu menu = binding.toolbar.toolbar.getMenu();

        final MenuItem item = menu.findItem(R.id.action_favorite);
        if (item != null) {
            final Toolbar toolbar = binding.toolbar.toolbar;
            if (toolbar != null) {
                final ProgressBar progressBar = new ProgressBar(this);
                final int height = toolbar.getMeasuredHeight();
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                                           toolbar.getMeasuredHeight(),
                                                                                           Gravity.CENTER);

                // For example a toolbar measured at 112 px gives a 56 px tall spinner.
                layoutParams.height = height / 2;
                progressBar.setLayoutParams(layoutParams);

                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.loading_buttons_color), PorterDuff.Mode.SRC_ATOP);
                item.setActionView(progressBar);
            }
        }
    }

    /**
     * This also runs from start, so it relies on binding already being set.
     */
    @Override
    public void hideFavoriteLoading() {
        final Menu menu = binding.toolbar.toolbar.getMenu();

        final MenuItem item = menu.findItem(R.id.action_favorite);
        if (item != null) {
            item.setActionView(null);
        }
    }

    /**
     * The binding check lets the presenter call this after onDestroy without a crash.
     */
    @Override
    public void revertFavoriteState(boolean added) {
        this.favorite = added;

        if (null != binding) {
            setFavoriteIcon(binding.toolbar.toolbar.getMenu(), favorite);
        }
    }

    /**
     * One OK button and an empty second label; the same tag is used for the dialog and the
     * fragment.
     */
    public final void showErrorDialog(final String message) {
        SharedWarningDialogFragment.newInstanceWithColor(null,
                                                         message,
                                                         false,
                                                         getString(R.string.ok),
                                                         "",
                                                         "RestaurantDetailsActivity:ERROR",
                                                         "RestaurantDetailsActivity")
                .show(getSupportFragmentManager(), "RestaurantDetailsActivity:ERROR");
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        final Menu menu = binding.toolbar.toolbar.getMenu();

        // With a collapsing height of 600 and an offset of -450 the visible part is 150; with a
        // trigger of 200, 150 <= 200 counts as collapsed.
        if (binding.collapsingToolbar.getHeight() + verticalOffset <=
                binding.collapsingToolbar.getScrimVisibleHeightTrigger()) {
            //show toolbar title
            if (binding.toolbar.toolbarTitle.getAlpha() != 1) {

                if (menu != null) {
                    final MenuItem item = menu.findItem(R.id.action_navigate);
                    if (item != null) {
                        item.setVisible(true);
                    }
                }

                binding.toolbar.toolbarTitle.setAlpha(1);

                Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_and_slide_in_right_toolbar_title);

                binding.toolbar.toolbarTitle.startAnimation(anim);
            }
        } else {


            // While expanded the navigate action is hidden on every call, and the title is hidden
            // only if it is still showing.
            if (menu != null) {
                final MenuItem item = menu.findItem(R.id.action_navigate);
                if (item != null) {
                    item.setVisible(false);
                }
            }

            //hide toolbar title
            if (binding.toolbar.toolbarTitle.getAlpha() != 0) {
                binding.toolbar.toolbarTitle.setAlpha(0);
            }
        }
    }

}
