/*
 * Shows a list of restaurants as pins on a Google map, paired with a swipeable pager of store
 * cards, and centers the camera on the user's device location when it can. Play services are
 * checked first, then a child map fragment is loaded asynchronously, and once both the map and the
 * store list are present the pins are drawn in small timed batches through a Handler. Tapping a
 * pin or swiping the pager selects the matching store, and the two marker maps keep pins and
 * stores linked in both directions. Location permission, provider changes and a one-shot location
 * fix are handled across the lifecycle callbacks, with a receiver registered only between onResume
 * and onPause.
 */
package app.restaurants.map;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;
import java.util.List;

import app.databinding2.RestaurantMapBaseBinding;
import app.i18n.I18nManager;
import app.network.callback.BaseActivity;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;
import app.social.facebook.CustomDialogFragment;
import app.social.facebook.FacebookHelper;
import app.social.facebook.HideViewOnAnimationEnd;
import restaurants.RestaurantsFragment;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

/**
 * Acts as the view for RestaurantMapPresenter, as the map's ready, marker-click and camera-idle
 * listener, and as the listener for card actions from the store pager.
 */
public class RestaurantsMapFragment extends ErrorHandlerFragment implements RestaurantView, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
        RestaurantPagerAdapter.RestaurantActionListener {

    /**
     * Tag used to find the existing child map fragment again, so a recreated fragment reuses it
     * instead of stacking a second map.
     */
    private static final String MAP_FRAGMENT_TAG = "RestaurantsMapFragment:MAP";
    private static final String ERROR_MAP_DIALOG_TAG = "RestaurantsMapFragment:ERROR";

    /**
     * Request code passed to the Play services error dialog when services are missing but the user
     * can fix that.
     */
    private static final int LOCATION_REQUIRED_CODE = 1000;
    /**
     * Request code checked in onRequestPermissionsResult to send the user's answer back into
     * requestLocation.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1001;

    /**
     * Preference key that stays unset or true until the system permission prompt has been shown
     * once; requestLocation then sets it to false.
     */
    private static final String PREF_FIRST_TIME_PERMISSION_REQUEST = "FIRST_TIME_PERMISSION_REQUEST";

    public RestaurantMapPresenter presenter;
    public GoogleMap map;
    /**
     * Pager positions are indexes into this list, so onPageSelected and selectStorePage rely on
     * the adapter being built from the same list.
     */
    public List<StoreModel> stores;
    /**
     * Maps a marker id to its store; markers are replaced on select and deselect, which gives them
     * new ids, so entries must be removed and added again on each swap.
     */
    public HashMap<Object, StoreModel> markerStores;
    /**
     * Maps a store id to its current marker, the reverse of markerStores, and is used to find the
     * pin for a swiped pager page.
     */
    public HashMap<Object, Marker> markersByStoreId;
    public Marker userLocationMarker;
    public Marker selectedMarker;

    public Handler handler;
    public Context context;
    public StoreModel selectedStore;
    public Location userLocation;
    public SmartLocation.LocationControl locationRequest;

    /**
     * Set once the camera has been moved to the user's fix from the location callback.
     */
    public boolean zoomedToLocation;
    /**
     * Set when the map-loaded callback has already zoomed to the user, which stops the location
     * callback from zooming a second time.
     */
    public boolean zoomToLocationPending;

    public SupportMapFragment mapFragment;
    public RestaurantMapBaseBinding binding;
    public FavoriteRestaurantModel favoriteStore;

    /**
     * Keeps the map in step with the pager: a swipe to a new page swaps the highlighted pin and
     * recenters the camera on that store without changing the zoom.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            String trace = "onPageSelected(position(" + position + "))";

            final StoreModel store = stores.get(position);

            // This is a reference comparison, so a page that shows the store already selected by a
            // marker tap does nothing and no second pin swap happens.
            if (store != selectedStore) {
                final Marker marker = markersByStoreId.get(store.getId());
                // The old selection is faded back to an unselected pin before the new one is
                // highlighted, so at most one selected pin exists at a time.
                deselectMarker(true);
                selectMarker(marker, store);
                String locationTrace = "onPageSelected(location(lat(" + store.getCoordinates().getLatitude() + ") long(" + store.getCoordinates().getLongitude() + ")))";
                selectedStore = store;
                moveCameraTo(store.getCoordinates().getLatitude(), store.getCoordinates().getLongitude());
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    /**
     * Listens for location provider changes while the fragment is resumed; when location services
     * become available it runs the permission and location flow again.
     */
    public final BroadcastReceiver providerChangeReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                boolean available;
                available = SmartLocation.with(RestaurantsMapFragment.this.context)
                        .location(new LocationGooglePlayServicesWithFallbackProvider(RestaurantsMapFragment.this.context))
                        .state().locationServicesEnabled();

                if (available) {
                    requestLocation();
                }
            }
        }
    };

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupData() {
        // The presenter is created here, and onActivityCreated and hideStorePager call it, so
        // setupData must run before them.
        presenter = new RestaurantMapPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    public void start() {
        presenter.refreshRestaurants();
    }

    @Override
    public void onCameraIdle() {}

    @Override
    public void setupViews() {}

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_restaurant_map;
    }

    /**
     * Sets a one-shot map-loaded callback that picks the first camera position: the user's fix at
     * zoom 15 when a fix and permission exist, otherwise a view that fits every store in bounds.
     */
    public final void zoomToBoundsOnMapLoaded(final GoogleMap googleMap, final LatLngBounds bounds) {
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // The callback clears itself first, so later map reloads do not move the camera
                // again.
                googleMap.setOnMapLoadedCallback((GoogleMap.OnMapLoadedCallback) null);

                // The map can finish loading after the fragment has been removed, and getResources
                // below would then fail.
                if (!isAdded()) return;

                if (!zoomedToLocation) {
                    if (userLocation != null && hasLocationPermission()) {
                        zoomToLocationPending = true;
                        zoomToUserLocation();
                    } else {
                        // inJustDecodeBounds reads only the image size without allocating pixels;
                        // the pin width in pixels is then used as the bounds padding, so edge pins
                        // are not cut off.
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeResource(getResources(), R.drawable.unselected_pin_green, options);

                        final int padding = options.outWidth;

                        // A null bounds leaves the camera where it is.
                        if (bounds != null) {
                            final CameraUpdate cameraUpdate;
                            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                            googleMap.moveCamera(cameraUpdate);
                        }
                    }
                }
            }
        });
    }

    /**
     * Animates the marker alpha from 0 to 1 over 500 ms; the marker is visible from the first
     * frame it is added, so the fade starts after it is already drawn.
     */
    public final void fadeInMarker(Marker marker) {
        final Marker m = marker;
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                m.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * Draws the user marker and jumps, without animation, to zoom level 15 on the fix; it does
     * nothing until both the map and a fix exist.
     */
    public final void zoomToUserLocation() {
        if (map != null && userLocation != null) {
            showUserLocationMarker(userLocation);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 15f));
        }
    }

    /**
     * Hands the store to the details screen as a parcelable under the key that screen reads.
     */
    public void openRestaurantDetails(StoreModel storeModel) {
        String trace = "openRestaurantDetails(store(" + storeModel + "))";

        final Bundle bundle = new Bundle();
        bundle.putParcelable("mcdonalds.store", storeModel);

        AppUtils.startActivity(getActivity(), RestaurantDetailsActivity.class, bundle);
    }

    /**
     * indexOf depends on StoreModel equality; a store that is not in the list, or a null list,
     * gives -1 and leaves the pager unchanged.
     */
    public final void selectStorePage(StoreModel storeModel) {
        final int index = stores != null ? stores.indexOf(storeModel) : -1;

        if (index >= 0) {
            binding.mapViewPager.setCurrentItem(index, true);
        }
    }

    /**
     * Same 500 ms animation in reverse; the marker is removed only when the fade ends, so it stays
     * on the map until then.
     */
    public final void fadeOutMarker(Marker marker) {
        final Marker m = marker;
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                m.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                m.remove();
            }
        });

        valueAnimator.start();
    }

    /**
     * Walks the permission and location steps in order: ask the system once, then explain by
     * snackbar, send the user to settings, or start a single location fix when everything is in
     * place.
     */
    public final void requestLocation() {
        boolean hasPermission = hasLocationPermission();

        String enabledTrace = "isLocationEnabled(): " + AppUtils.isLocationEnabled(context);
        String rationaleTrace = "shouldShowRequestPermissionRationale(): " + shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

        // With the preference unset or true, the system dialog is shown and the method returns;
        // the answer comes back through onRequestPermissionsResult, which calls this method again,
        // now with the preference false.
        if (!hasPermission) {
            // The permission is requested directly only the first time
            Boolean firstTime = AppUtils.loadPreference(context, PREF_FIRST_TIME_PERMISSION_REQUEST, Boolean.class);
            if (firstTime == null || firstTime) {
                requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                AppUtils.savePreference(context, PREF_FIRST_TIME_PERMISSION_REQUEST, false);
                return;
            }
        }

        // On Marshmallow and later, no rationale after an earlier prompt means the user blocked
        // the request, so the snackbar points to the app settings screen instead of asking again.
        if (AppUtils.isMarshmallow() && !hasPermission
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

            final String errorMessage = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.request_location_permission_denied_permanently, R.string.i18n_request_location_permission_denied_permanently);
            AppUtils.buildSnackbar(getSnackbarAnchor(), errorMessage, getString(android.R.string.ok), 0, new PermissionSettingsClickListener(this));
        } else if (!AppUtils.isLocationEnabled(getContext()) && hasPermission) {
            final String errorMessage = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.request_location_disabled_warning, R.string.i18n_request_location_disabled_warning);
            AppUtils.buildSnackbar(getSnackbarAnchor(), errorMessage, getString(android.R.string.ok), 0, new LocationSettingsClickListener(this));
        } else if (!hasPermission) {
            final String errorMessage = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.request_location_permission_explanation, R.string.i18n_request_location_permission_explanation);
            AppUtils.buildSnackbar(getSnackbarAnchor(), errorMessage, getString(android.R.string.ok), 0, new LocationPermissionClickListener(this));
        } else {
            // A non-null locationRequest means a fix is already pending, so no second request is
            // started; the callback and onPause both set it back to null.
            if (locationRequest == null) {
                if (context != null) {
                    SmartLocation locationServices = SmartLocation.with(context.getApplicationContext());
                    LocationGooglePlayServicesWithFallbackProvider locationSource = new LocationGooglePlayServicesWithFallbackProvider(context.getApplicationContext());
                    locationRequest = locationServices.location(locationSource);
                    // oneFix asks for a single update rather than a stream, so the listener runs
                    // once for each request.
                    locationRequest.oneFix();

                    locationRequest.start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            String trace = "onLocationUpdated(" + location + ")";

                            if (!isAdded()) {
                                return;
                            }

                            // The request is cleared here so the next requestLocation call, for
                            // example after a provider change, can start a new one.
                            userLocation = location;
                            locationRequest = null;

                            // The user's position is not forced on the camera while a store card
                            // is shown, or when the map-loaded callback already zoomed to the
                            // user.
                            if (map != null && !isStorePagerVisible() && !zoomToLocationPending) {
                                zoomedToLocation = true;
                                zoomToUserLocation();
                            }


                            if (binding != null) {
                                final RestaurantPagerAdapter adapter = (RestaurantPagerAdapter) binding.mapViewPager.getAdapter();

                                if (adapter != null) {
                                    adapter.setLocation(userLocation);

                                    // The pager is scrolled back to the selected store after the
                                    // adapter gets the fix; selectStorePage does nothing when
                                    // selectedStore is not in the list.
                                    if (isStorePagerVisible()) {
                                        selectStorePage(selectedStore);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Inflates the content stub and keeps the data binding, which the pager and my-location button
     * code depends on; binding stays null until this runs.
     */
    @Override
    public View inflateContent(int layoutResId) {

        contentStub.setLayoutResource(layoutResId);

        final View root = contentStub.inflate();
        binding = (RestaurantMapBaseBinding) DataBindingUtil.bind(root);

        return root;
    }

    /**
     * Swaps the highlighted pin for a fresh unselected pin at the same spot and links the new
     * marker to its store in both maps; it does nothing when no pin is selected.
     */
    public final void deselectMarker(boolean animate) {
        if (selectedMarker == null) return;

        // The store must be looked up before the marker is removed, because the marker id is the
        // only link back to it.
        final StoreModel store = markerStores.get(selectedMarker.getId());

        markerStores.remove(selectedMarker.getId());

        if (animate) {
            fadeOutMarker(selectedMarker);
        } else {
            selectedMarker.remove();
        }

        // Chooses the unselected icon: favorite when the store id matches the saved favorite,
        // otherwise green when the store is open and red when it is closed.
        BitmapDescriptor pinTypeDrawable = favoriteStore != null && store.getId().equals(favoriteStore.getId())
                ? favoriteStore != null && store.getId().equals(favoriteStore.getId()) ? BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_favorite) : store.isOpen(getContext()) ? BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_green) : BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_red) : store.isOpen(getContext()) ? BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_green) : BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_red);

        final GoogleMap googleMap = map;

        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude));
        // Anchor (0.5, 1.0) puts the pin's bottom tip on the coordinate; zIndex 1 places it under
        // the user marker at 2 and the selected pin at 3.
        options.anchor(0.5F, 1.0F);
        options.icon(pinTypeDrawable);
        options.zIndex(1.0F);
        Marker m = googleMap.addMarker(options);

        selectedMarker = null;
        if (animate) {
            fadeInMarker(m);
        } else {
            m.remove();
        }

        // Both maps now point to the new marker, replacing entries for the old one.
        markersByStoreId.put(store.getId(), m);
        markerStores.put(m.getId(), store);
    }

    /**
     * Rebuilds the map from the stores list: it clears all markers and selection, redraws the user
     * marker, schedules pin drawing in batches, and installs a new pager adapter over the same
     * list.
     */
    public final void showStores(boolean zoomAllBounds) {
        // The selection is dropped without animation before map.clear, so no fade runs on a marker
        // that is about to be wiped.
        deselectMarker(false);
        hideStorePager();

        if (map != null) {
            map.clear();
        }

        selectedMarker = null;
        selectedStore = null;

        if (markersByStoreId != null) {
            markersByStoreId.clear();
        }

        if (markerStores != null) {
            markerStores.clear();
        }

        showUserLocationMarker(userLocation);

        // With no stores only the user marker stays, and the old pager adapter is left unchanged.
        if (stores == null || stores.isEmpty()) {
            return;
        }

        final GoogleMap googleMap = map;
        final List<StoreModel> stores = this.stores;
        final int itemsBySession = 5;

        markerStores = new HashMap<>(stores.size());
        markersByStoreId = new HashMap<>(stores.size());

        // The builder is shared by every scheduled batch, so each one can add its points before
        // the bounds are read.
        final LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        final BitmapDescriptor greenPin = BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_green);
        final BitmapDescriptor redPin = BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_red);
        final BitmapDescriptor favoritePin = BitmapDescriptorFactory.fromResource(R.drawable.unselected_pin_favorite);

        final long start = System.currentTimeMillis();

        // Markers are added in timed blocks of itemsBySession stores
        for (int i = 0; i < stores.size(); i += itemsBySession) {
            handler.postDelayed(new MarkerDrawRunnable(this, itemsBySession, stores, i,
                    googleMap, bounds, greenPin, redPin, favoritePin), (i / itemsBySession) * 70);

            // Only the block with i + 5 >= size gets a camera runnable, posted with the same delay
            // as that last batch; for 12 stores that is i = 10 at 140 ms.
            if (zoomAllBounds && i + itemsBySession >= stores.size()) { // Running last timed block then zoom stores
                handler.postDelayed(new CameraBoundsRunnable(this, googleMap, bounds, start),
                        (i / itemsBySession) * 70);
            }
        }


        RestaurantPagerAdapter adapter = new RestaurantPagerAdapter(getContext(),
                stores, userLocation, favoriteStore);
        adapter.listener = this;

        // A new adapter is set on each call, and the pager keeps the stores list passed here, so
        // its positions line up with stores.
        binding.mapViewPager.setAdapter(adapter);
        binding.mapViewPager.setClipToPadding(false);

        final int gap = getResources().getDimensionPixelSize(R.dimen.default_half_padding);

        binding.mapViewPager.setPageMargin(gap);
        // Each call adds the same listener object to the pager again.
        binding.mapViewPager.addOnPageChangeListener(pageChangeListener);
        binding.mapMyLocation.setOnClickListener(new MyLocationClickListener(this));
    }

    public final void showStoresAndZoom() {
        showStores(true);
    }

    /**
     * Snackbars are anchored to the parent's filters button; the parent must be a
     * RestaurantsFragment, and with no parent the anchor is null.
     */
    public final View getSnackbarAnchor() {
        final View rootView;

        if (getParentFragment() != null) {
            rootView = ((RestaurantsFragment) getParentFragment()).binding.filtersFab;
        } else {
            rootView = null;
        }
        return rootView;
    }

    public final boolean hasLocationPermission() {
        return AppUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Replaces any existing user marker with one drawn from the current-location drawable; it
     * needs a location, a map and an attached context.
     */
    public final void showUserLocationMarker(Location location) {
        if (location == null || map == null || getContext() == null) return;

        if (userLocationMarker != null) {
            userLocationMarker.remove();
            userLocationMarker = null;
        }

        // The drawable is rendered into a square bitmap my_location_size pixels wide, because map
        // markers take bitmap icons rather than drawables.
        Drawable userLayerDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.map_current_location);

        final int myLocationSize = getResources().getDimensionPixelSize(R.dimen.my_location_size);

        // Create a bitmap with the drawable image resource
        Bitmap markerBitmap = Bitmap.createBitmap(myLocationSize, myLocationSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(markerBitmap);
        userLayerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        userLayerDrawable.draw(canvas);

        final BitmapDescriptor bd;
        bd = BitmapDescriptorFactory.fromBitmap(markerBitmap);

        markerBitmap.recycle();
        final GoogleMap googleMap = map;

        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(location.getLatitude(), location.getLongitude()));
        // Centered anchor so the dot sits on the fix; zIndex 2 keeps it above store pins and below
        // the selected pin.
        options.anchor(0.5F, 0.5F);
        options.icon(bd);
        options.zIndex(2.0F);

        userLocationMarker = googleMap.addMarker(options);
    }

    /**
     * Checks Google Play services, attaches or reuses the map fragment and asks for the map;
     * onMapReady continues the setup.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created on the thread running this callback, which is the main thread, so posted marker
        // batches run there too.
        handler = new Handler();

        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        final int result = apiAvailability.isGooglePlayServicesAvailable(getContext());

        // A non-zero result means services are not usable; only a problem the user can resolve
        // shows a dialog, and in every other case no map is loaded.
        if (result != 0) {
            if (apiAvailability.isUserResolvableError(result)) {
                apiAvailability.showErrorDialogFragment(getActivity(), result, LOCATION_REQUIRED_CODE,
                        new ErrorDialogCancelListener(this, apiAvailability, result));
            }
        } else {

            // After a configuration change the child fragment manager already holds the map
            // fragment under this tag, and replace then puts it back in place.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
            if (mapFragment == null) {
                mapFragment = new SupportMapFragment();
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);

            transaction.replace(R.id.restaurant_map_fragment_holder, mapFragment, MAP_FRAGMENT_TAG);
            transaction.commit();

            SupportMapFragment mapFragment1 = mapFragment;
            if (mapFragment1 != null) {
                mapFragment1.getMapAsync(this);
            }
        }

        // Without permission the flow starts at once; with permission, onResume asks for the fix.
        if (!hasLocationPermission()) {
            requestLocation();
        }

        // The favorite is read before the map can draw pins, and addMarkers, selectMarker and
        // deselectMarker compare store ids with it to choose the favorite icon.
        favoriteStore = presenter.getFavoriteRestaurant();

        AnalyticsHelper.getInstance(getActivity().getApplication())
                .sendScreenName(getString(R.string.analytics_view_restaurants_map));
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // Stored so that code paths running after detach can see a null context.
        context = c;
    }

    /**
     * Drops references to the map, markers and view data, and removes pending marker batches so
     * none run against a cleared map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (stores != null) {
            stores = null;
        }

        userLocation = null;
        binding = null;

        if (markerStores != null) {
            markerStores.clear();
            markerStores = null;
        }

        if (markersByStoreId != null) {
            markersByStoreId.clear();
            markersByStoreId = null;
        }

        userLocationMarker = null;
        selectedMarker = null;
        selectedStore = null;

        if (handler != null) {
            // A null token removes every pending callback and message, including marker batches
            // and camera runnables that have not run yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (map != null) {
            // The map-loaded callback is cleared so a late load does not reach a destroyed
            // fragment.
            map.setOnMapLoadedCallback((GoogleMap.OnMapLoadedCallback) null);
            map.clear();
            map.setMapType(0);
            map = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume; the receiver is only registered while the
        // fragment is resumed.
        getActivity().unregisterReceiver(providerChangeReceiver);

        // A pending request is stopped here; onResume starts a new one while no location is known.
        if (locationRequest != null) {
            locationRequest.stop();
            locationRequest = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Runs the flow again after the user answers; the first-time preference is already
            // false, so this leads to a fix or to a snackbar.
            requestLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        getActivity().registerReceiver(providerChangeReceiver, filter);

        // A fix is requested on each resume until one arrives, but only when permission is already
        // granted, so no prompt appears on resume.
        if (userLocation == null && hasLocationPermission()) {
            requestLocation();
        }
    }

    /**
     * Keeps the map, zooms to any fix found earlier, applies the raw style and UI limits, and
     * draws the stores when they arrived before the map did.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        if (userLocation != null) {
            zoomToUserLocation();
        }

        // A missing style resource is ignored and the map keeps its default look.
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.maps_style));
        } catch (Resources.NotFoundException ex) {
        }

        map.setMapType(1);

        // Register this fragment as listener through the map delegate
        map.setOnMarkerClickListener(this);
        map.setOnCameraIdleListener(this);

        // Disable several of the map's UI settings
        UiSettings settings = map.getUiSettings();
        settings.setMapToolbarEnabled(false);
        settings.setCompassEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);

        // The stores may load before or after the map; this check covers the case where they were
        // already there.
        boolean readyToDrawMarkers = map != null && stores != null;

        if (readyToDrawMarkers) {
            showStoresAndZoom();

            // Switches the base fragment out of its loading state once markers are being drawn.
            if (!isContentShown()) {
                setContentState(false);
            }
        }
    }

    /**
     * Counts both VISIBLE and INVISIBLE as shown; only GONE counts as hidden.
     */
    public boolean isStorePagerVisible() {
        return binding.mapViewPager.getVisibility() != View.GONE;
    }

    public final boolean isReadyToDrawMarkers() {
        return map != null && stores != null;
    }

    /**
     * Fades the store pager to transparent over 500 ms and enables the filter again through the
     * presenter, even when the pager was already hidden.
     */
    public final void hideStorePager() {
        // Hide store info
        if (isStorePagerVisible()) {

            final View v = binding.mapViewPager;

            HideViewOnAnimationEnd listener = new HideViewOnAnimationEnd(v);
            v.animate().alpha(0.0F).setDuration(500).setListener(listener);
        }

        presenter.enableFilter();
    }

    /**
     * Selects the tapped store: it shows the pager if needed, scrolls to the store's card,
     * disables filtering and highlights the pin.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        String trace = "Snackbar onClick() location disabled warning context(" + context + ")";


        // Any earlier selection is cleared first; a tap on the selected pin makes it unselected
        // and then selected again under a new marker.
        deselectMarker(true);

        if (marker != null && markerStores != null) {

            final StoreModel store = markerStores.get(marker.getId());

            if (store != null) {

                selectedStore = store;

                // Fades the pager in from alpha 0 the first time it is shown; setListener(null)
                // removes any hide listener left by hideStorePager.
                if (binding.mapViewPager.getVisibility() != View.VISIBLE) {
                    binding.mapViewPager.setAlpha(0.0f);
                    binding.mapViewPager.setVisibility(View.VISIBLE);
                    binding.mapViewPager.animate()
                            .alpha(1.0f)
                            .setDuration(500).setListener(null);

                    // With no user fix, the adapter gets the tapped store's coordinates as its
                    // location instead.
                    if (userLocation == null && store.getCoordinates() != null) {
                        Location dummyLocation = new Location("dummy_location");
                        dummyLocation.setLatitude(store.getCoordinates().getLatitude());
                        dummyLocation.setLongitude(store.getCoordinates().getLongitude());
                        ((RestaurantPagerAdapter) binding.mapViewPager.getAdapter())
                                .setLocation(dummyLocation);
                    }
                }

                selectStorePage(store);
                presenter.disableFilter();
                selectMarker(marker, store);

                // Returning false lets the map also run its default marker handling, which centers
                // the camera on the marker.
                return false;
            } else {
                // Taps on markers that belong to no store, such as the user marker, close the
                // pager; the method then returns true.
                hideStorePager();
            }
        }

        return true;
    }

    /**
     * Recenters without changing zoom; this uses map directly, so it must only run after
     * onMapReady.
     */
    public final void moveCameraTo(double latitude, double longitude) {
        final LatLng latLng = new LatLng(latitude, longitude);

        final CameraUpdate cameraUpdate;
        cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
        map.moveCamera(cameraUpdate);
    }

    public final void moveCameraTo(double latitude, double longitude, float zoom) {
        final LatLng latLng = new LatLng(latitude, longitude);

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Swaps an unselected pin for a selected one at zIndex 3 and links the new marker in both
     * maps; a null marker does nothing and returns null.
     */
    public final Marker selectMarker(Marker m, StoreModel store) {
        if (m == null) return null;

        // The old id is removed before the fade, since the fading marker is removed from the map
        // when its animation ends.
        markerStores.remove(m.getId());

        this.fadeOutMarker(m);

        // Same icon choice as in deselectMarker, but with the selected pin images: favorite, then
        // open green, otherwise red.
        BitmapDescriptor pinTypeDrawable = favoriteStore != null && store.getId().equals(favoriteStore.getId())
                ? favoriteStore != null && store.getId().equals(favoriteStore.getId()) ? BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_favorite) : store.isOpen(getContext()) ? BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_green) : BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_red) : store.isOpen(getContext()) ? BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_green) : BitmapDescriptorFactory.fromResource(R.drawable.selected_pin_red);

        final GoogleMap googleMap = map;

        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(m.getPosition().latitude, m.getPosition().longitude));
        options.anchor(0.5F, 1.0F);
        options.icon(pinTypeDrawable);
        options.zIndex(3.0F);
        selectedMarker = googleMap.addMarker(options);

        fadeInMarker(selectedMarker);

        markersByStoreId.put(store.getId(), selectedMarker);
        markerStores.put(selectedMarker.getId(), store);

        return selectedMarker;
    }

    /**
     * Opens an external maps app at the store; when AppUtils.openMaps reports false, a localized
     * error dialog is shown instead.
     */
    public void openNavigation(StoreModel storeModel) {
        String trace = "openNavigation(store(" + storeModel + "))";
        if (!AppUtils.openMaps(context, storeModel.getCoordinates().getLatitude(),
                storeModel.getCoordinates().getLongitude())) {

            String message = I18nManager.getInstance(context).getLocalizedString(R.string.menu_restaurant_map_no_app_installed_error_message,
                    R.string.i18n_menu_no_app_installed_error_message);
            String positiveString = context.getString(R.string.ok);

            final CustomDialogFragment errorDialog =
                    CustomDialogFragment.newInstance(message, positiveString,
                            ContextCompat.getColor(context, R.color.colorPrimary), ERROR_MAP_DIALOG_TAG,
                            RestaurantsMapFragment.class.getSimpleName());

            errorDialog.show(getFragmentManager(), ERROR_MAP_DIALOG_TAG);
        }
    }

    /**
     * Adds one pin per store for indexes from to from + like - 1, extends the shared bounds, and
     * fills both lookup maps; the caller must keep that range inside the list.
     */
    public final void addMarkers(GoogleMap googleMap, LatLngBounds.Builder bounds,
                   BitmapDescriptor greenPin, BitmapDescriptor redPin, BitmapDescriptor favoritePin,
                   List<StoreModel> stores, int from, int like) {

        for (int i = from; i < from + like; ++i) {
            final StoreModel store = stores.get(i);
            final LatLng latLng = new LatLng(store.getCoordinates().getLatitude(), store.getCoordinates().getLongitude());

            bounds.include(latLng);

            MarkerOptions options = new MarkerOptions();
            // The store id is also kept as the marker snippet.
            options.snippet(store.getId());
            options.position(latLng);
            options.anchor(0.43F, 1.0F);
            options.zIndex(1.0F);

            // Favorite comes first, so a favorite store gets the favorite pin whether it is open
            // or closed.
            if (favoriteStore != null && store.getId().equals(favoriteStore.getId())) {
                options.icon(favoritePin);
            } else if (store.isOpen(getContext())) {
                options.icon(greenPin);
            } else {
                options.icon(redPin);
            }

            Marker marker = googleMap.addMarker(options);

            markerStores.put(marker.getId(), store);
            markersByStoreId.put(store.getId(), marker);
        }
    }

    /**
     * Static access to the permission check for helpers that hold only a fragment reference.
     */
    public static boolean isLocationPermissionGranted(RestaurantsMapFragment fragment) {
        return fragment.hasLocationPermission();
    }

    /**
     * True when the host activity is gone, finishing or destroyed, so delayed work can skip
     * touching the UI.
     */
    public static boolean isFragmentGone(RestaurantsMapFragment fragment) {
        BaseActivity act = (BaseActivity) fragment.getActivity();
        return act == null || act.isFinishing() || act.isDestroyed();
    }
}
