package app.restaurants.map;

import a.v.y;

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

public class RestaurantsMapFragment extends ErrorHandlerFragment implements RestaurantView, c.c.a.a.m.f_2,
        c.c.a.a.m.b_2.e_2, c.c.a.a.m.b_2.c_2,
        RestaurantPagerAdapter.RestaurantActionListener {

    private static final String MAP_FRAGMENT_TAG = "RestaurantsMapFragment:MAP";
    private static final String ERROR_MAP_DIALOG_TAG = "RestaurantsMapFragment:ERROR";

    /**
     * The two request codes must differ so their results can be told apart.
     */
    private static final int LOCATION_REQUIRED_CODE = 1000;
    private static final int REQUEST_LOCATION_PERMISSION = 1001;

    private static final String PREF_FIRST_TIME_PERMISSION_REQUEST = "FIRST_TIME_PERMISSION_REQUEST";

    public RestaurantMapPresenter presenter;
    public c.c.a.a.m.b_2 map;
    public List<StoreModel> stores;
    public HashMap<Object, StoreModel> markerStores;
    public HashMap<Object, c.c.a.a.m.j.c_2> markersByStoreId;
    public c.c.a.a.m.j.c_2 userLocationMarker;
    public c.c.a.a.m.j.c_2 selectedMarker;

    public Handler handler;
    public Context context;
    public StoreModel selectedStore;
    public Location userLocation;
    public e.b.a.e_2.b_2 locationRequest;

    public boolean zoomedToLocation;
    public boolean zoomToLocationPending;

    public c.c.a.a.m.g_2 mapFragment;
    public RestaurantMapBaseBinding binding;
    public FavoriteRestaurantModel favoriteStore;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            String trace = "onPageSelected(position(" + position + "))";

            // The position indexes stores directly, which matches the adapter because the adapter
            // is built from the same list in showStores.
            final StoreModel store = stores.get(position);

            // Selecting the page of the store that is already selected changes nothing.
            if (store != selectedStore) {
                final c.c.a.a.m.j.c_2 marker = markersByStoreId.get(store.getId());
                // The old selection is dropped before the new one is made, because deselectMarker
                // clears selectedMarker and selectMarker sets it again.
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

    public final BroadcastReceiver providerChangeReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                boolean available;
                e.b.a.e_2 locationServices = e.b.a.e_2.a(RestaurantsMapFragment.this.context);
                e.b.a.j.e.b_2 locationSource = new e.b.a.j.e.b_2(locationServices.a);
                Context contextToUse = new e.b.a.e_2.b_2(locationServices, locationSource).a.a;
                // One instance is created on the first broadcast, from the application context,
                // and reused after that.
                if (e.b.a.j.f.a_2.b == null) {
                    e.b.a.j.f.a_2.b = new e.b.a.j.f.a_2(contextToUse.getApplicationContext());
                }
                e.b.a.j.f.a_2 locationAvailability = e.b.a.j.f.a_2.b;
                // Location counts as available if either the GPS or the network provider is
                // enabled. Only then is a new location requested.
                if (locationAvailability.a.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationAvailability.a.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    available = true;
                } else {
                    available = false;
                }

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
        presenter = new RestaurantMapPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    public void start2() {
        presenter.refreshRestaurants();
    }

    @Override
    public void start() {}

    @Override
    public void a() {}

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_restaurant_map;
    }

    public final void zoomToBoundsOnMapLoaded(final c.c.a.a.m.b_2 googleMap, final LatLngBounds bounds) {
        googleMap.a(new c.c.a.a.m.b_2.d_2() {

            @Override
            public void a() {
                // The callback unregisters itself first, so its body runs at most once per call to
                // this method.
                googleMap.a((c.c.a.a.m.b_2.d_2) null);

                // The map can finish loading after the fragment has been removed, so nothing is
                // done in that case.
                if (!isAdded()) return;

                if (!zoomedToLocation) {
                    // A known user location with permission wins over the store bounds.
                    // zoomToLocationPending blocks a second zoom from the location callback.
                    if (userLocation != null && hasLocationPermission()) {
                        zoomToLocationPending = true;
                        zoomToUserLocation();
                    } else {
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the size is decoded, with no pixels loaded. The pin's width becomes
                        // the bounds padding so that pins at the edge stay fully on screen.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeResource(getResources(), R.drawable.unselected_pin_green, options);

                        final int padding = options.outWidth;

                        // If no bounds are given, the camera is left where it is.
                        if (bounds != null) {
                            final c.c.a.a.m.a_2 cameraUpdate;
                            try {
                                cameraUpdate = new c.c.a.a.m.a_2(
                                        ((c.c.a.a.m.i.a_2.a_3.a_4) y.c()).a(bounds, padding));
                            } catch (RemoteException ex) {
                                throw new RuntimeRemoteException(ex);
                            }
                            googleMap.a(cameraUpdate);
                        }
                    }
                }
            }
        });
    }

    public final void fadeInMarker(c.c.a.a.m.j.c_2 marker) {
        final c.c.a.a.m.j.c_2 m = marker;
        // The animated value goes from 0 to 1 over 500 ms, and each step is passed to the marker.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                m.a((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    public final void zoomToUserLocation() {
        if (map != null && userLocation != null) {
            showUserLocationMarker(userLocation);
            map.b().a(true);
            // The camera centers on the user at zoom level 15.
            map.a(y.a(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 15f));
        }
    }

    public void openRestaurantDetails(StoreModel storeModel) {
        String trace = "openRestaurantDetails(store(" + storeModel + "))";

        final Bundle bundle = new Bundle();
        bundle.putParcelable("mcdonalds.store", storeModel);

        AppUtils.startActivity(getActivity(), RestaurantDetailsActivity.class, bundle);
    }

    public final void selectStorePage(StoreModel storeModel) {
        // indexOf compares with equals. A null list or a store that is not in the list leaves the
        // page unchanged.
        final int index = stores != null ? stores.indexOf(storeModel) : -1;

        if (index >= 0) {
            binding.mapViewPager.setCurrentItem(index, true);
        }
    }

    public final void fadeOutMarker(c.c.a.a.m.j.c_2 marker) {
        final c.c.a.a.m.j.c_2 m = marker;
        // The value runs from 1 to 0 over 500 ms, and c() is called on the marker only after the
        // animation ends.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                m.a((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                m.c();
            }
        });

        valueAnimator.start();
    }

    public final void requestLocation() {
        boolean hasPermission = hasLocationPermission();

        String enabledTrace = "isLocationEnabled(): " + AppUtils.isLocationEnabled(context);
        String rationaleTrace = "shouldShowRequestPermissionRationale(): " + shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        String permissionTrace = "hasPermission(): " + hasPermission;

        if (!hasPermission) {
            // The permission is requested directly only the first time
            Boolean firstTime = AppUtils.loadPreference(context, PREF_FIRST_TIME_PERMISSION_REQUEST, Boolean.class);
            // A missing preference counts as the first time. After one direct request the flag is
            // stored as false, so later calls fall through to the snackbar branches instead.
            if (firstTime == null || firstTime) {
                requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                AppUtils.savePreference(context, PREF_FIRST_TIME_PERMISSION_REQUEST, false);
                return;
            }
        }

        // Reached only when the permission is not granted and the direct request has already been
        // made once. If no rationale is to be shown in that state, the denial is treated as
        // permanent and the snackbar offers the settings screen.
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
            // At most one request is pending at a time. The field is reset to null when a location
            // arrives, so the next call can start a new request.
            if (locationRequest == null) {
                if (context != null) {
                    e.b.a.e_2 locationServices = e.b.a.e_2.a(context.getApplicationContext());
                    e.b.a.j.e.b_2 locationSource = new e.b.a.j.e.b_2(context.getApplicationContext());
                    locationRequest = new e.b.a.e_2.b_2(locationServices, locationSource);
                    locationRequest.d = true;

                    locationRequest.a(new e.b.a.c_2() {
                        @Override
                        public void a(Location location) {
                            String trace = "onLocationUpdated(" + location + ")";

                            // The update can arrive after the fragment has been detached, and then
                            // nothing is touched.
                            if (!isAdded()) {
                                return;
                            }

                            userLocation = location;
                            // The request is cleared before any zooming so that a later
                            // requestLocation call creates a fresh one.
                            locationRequest = null;

                            // The camera jumps to the user only while no store is being shown and
                            // no zoom is already pending from the map-loaded callback. Setting
                            // zoomedToLocation stops that callback from later zooming to the store
                            // bounds.
                            if (map != null && !isStorePagerVisible() && !zoomToLocationPending) {
                                zoomedToLocation = true;
                                zoomToUserLocation();
                            }


                            if (binding != null) {
                                final RestaurantPagerAdapter adapter = (RestaurantPagerAdapter) binding.mapViewPager.getAdapter();

                                if (adapter != null) {
                                    adapter.setLocation(userLocation);

                                    // If a store page is open, it is selected again after the
                                    // adapter receives the new location.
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

    @Override
    public View inflateContent(int layoutResId) {

        loadingView.setLayoutResource(layoutResId);

        final View root = loadingView.inflate();
        binding = (RestaurantMapBaseBinding) a.k.e_2.a(root);

        return root;
    }

    public final void deselectMarker(boolean animate) {
        if (selectedMarker == null) return;

        // The store has to be looked up before its entry is removed. It is needed to choose the
        // pin and to re-register the replacement marker.
        final StoreModel store = markerStores.get(selectedMarker.a());

        markerStores.remove(selectedMarker.a());

        if (animate) {
            fadeOutMarker(selectedMarker);
        } else {
            selectedMarker.c();
        }

        // The favorite pin takes precedence over open or closed. Otherwise the pin is green when
        // the store is open and red when it is closed.
        c.c.a.a.m.j.a_2 pinTypeDrawable = favoriteStore != null && store.getId().equals(favoriteStore.getId())
                ? favoriteStore != null && store.getId().equals(favoriteStore.getId()) ? y.b(R.drawable.unselected_pin_favorite) : store.isOpen(getContext()) ? y.b(R.drawable.unselected_pin_green) : y.b(R.drawable.unselected_pin_red) : store.isOpen(getContext()) ? y.b(R.drawable.unselected_pin_green) : y.b(R.drawable.unselected_pin_red);

        final c.c.a.a.m.b_2 googleMap = map;

        c.c.a.a.m.j.d_2 options = new c.c.a.a.m.j.d_2();
        options.a(new LatLng(selectedMarker.b().a, selectedMarker.b().b));
        options.e = 0.5F;
        options.f = 1.0F;
        options.d = pinTypeDrawable;
        options.p = 1.0F;
        c.c.a.a.m.j.c_2 m = googleMap.a(options);

        selectedMarker = null;
        if (animate) {
            fadeInMarker(m);
        } else {
            m.c();
        }

        // The store id now refers to the replacement marker, so the next page change or tap finds
        // it.
        markersByStoreId.put(store.getId(), m);
        markerStores.put(m.a(), store);
    }

    public final void showStores(boolean zoomAllBounds) {
        // This must run before the maps are cleared below, because deselectMarker reads
        // markerStores for the currently selected marker.
        deselectMarker(false);
        hideStorePager();

        if (map != null) {
            map.a();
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

        if (stores == null || stores.isEmpty()) {
            return;
        }

        final c.c.a.a.m.b_2 googleMap = map;
        // The local copy is what the posted runnables receive, so they keep drawing from this list
        // even if the field is reassigned later.
        final List<StoreModel> stores = this.stores;
        final int itemsBySession = 5;

        // Both lookup maps are replaced by new ones sized to the store count. Every marker added
        // after this point goes into these new maps.
        markerStores = new HashMap<>(stores.size());
        markersByStoreId = new HashMap<>(stores.size());

        final LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        final c.c.a.a.m.j.a_2 greenPin = y.b(R.drawable.unselected_pin_green);
        final c.c.a.a.m.j.a_2 redPin = y.b(R.drawable.unselected_pin_red);
        final c.c.a.a.m.j.a_2 favoritePin = y.b(R.drawable.unselected_pin_favorite);

        final long start = System.currentTimeMillis();

        // Markers are added in timed blocks of itemsBySession stores
        for (int i = 0; i < stores.size(); i += itemsBySession) {
            // Block k is posted at k * 70 ms and starts at index k * itemsBySession. With 12
            // stores the blocks start at 0, 5 and 10, posted at 0, 70 and 140 ms.
            handler.postDelayed(new MarkerDrawRunnable(this, itemsBySession, stores, i,
                    googleMap, bounds, greenPin, redPin, favoritePin), (i / itemsBySession) * 70);

            // This is posted after the last marker block and with the same delay, so the handler
            // runs it right after that block, once every store has been added to bounds. Only the
            // final block (the one where i + itemsBySession reaches the list size) triggers it,
            // and only when zoomAllBounds is set.
            if (zoomAllBounds && i + itemsBySession >= stores.size()) { // Running last timed block then zoom stores
                handler.postDelayed(new CameraBoundsRunnable(this, googleMap, bounds, start),
                        (i / itemsBySession) * 70);
            }
        }


        RestaurantPagerAdapter adapter = new RestaurantPagerAdapter(getContext(),
                stores, userLocation, favoriteStore);
        adapter.listener = this;

        binding.mapViewPager.setAdapter(adapter);
        binding.mapViewPager.setClipToPadding(false);

        final int gap = getResources().getDimensionPixelSize(R.dimen.default_half_padding);

        binding.mapViewPager.setPageMargin(gap);
        binding.mapViewPager.addOnPageChangeListener(pageChangeListener);
        binding.mapMyLocation.setOnClickListener(new MyLocationClickListener(this));
    }

    public final void showStoresAndZoom() {
        showStores(true);
    }

    public final View getSnackbarAnchor() {
        final View rootView;

        // The snackbar is anchored to a view of the parent fragment, which is cast to
        // RestaurantsFragment. With no parent, the anchor is null.
        if (getParentFragment() != null) {
            rootView = ((RestaurantsFragment) getParentFragment()).binding.mapMyLocation;
        } else {
            rootView = null;
        }
        return rootView;
    }

    public final boolean hasLocationPermission() {
        return AppUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public final void showUserLocationMarker(Location location) {
        // This returns silently if the location, the map or the context is missing.
        if (location == null || map == null || getContext() == null) return;

        // Only one user location marker exists at a time, and the previous one is replaced.
        if (userLocationMarker != null) {
            userLocationMarker.c();
            userLocationMarker = null;
        }

        Drawable userLayerDrawable = (LayerDrawable) a.h.f.a_2.c(getContext(), R.drawable.map_current_location);

        final int myLocationSize = getResources().getDimensionPixelSize(R.dimen.my_location_size);

        // Create a bitmap with the drawable image resource
        Bitmap markerBitmap = Bitmap.createBitmap(myLocationSize, myLocationSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(markerBitmap);
        userLayerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        userLayerDrawable.draw(canvas);

        final c.c.a.a.m.j.a_2 bd;
        try {
            bd = new c.c.a.a.m.j.a_2(((c.c.a.a.m.j.e.a_2.a_3.a_4) y.b()).a(markerBitmap));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }

        markerBitmap.recycle();
        final c.c.a.a.m.b_2 googleMap = map;

        c.c.a.a.m.j.d_2 options = new c.c.a.a.m.j.d_2();
        options.a(new LatLng(location.getLatitude(), location.getLongitude()));
        options.e = 0.5F;
        options.f = 0.5F;
        options.d = bd;
        options.p = 2.0F;

        userLocationMarker = googleMap.a(options);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handler = new Handler();

        final c.c.a.a.f.c_2 apiAvailability = c.c.a.a.f.c_2.c_4;

        final int result = apiAvailability.a(getContext());

        if (result != 0) {
            if (apiAvailability.a(result)) {
                apiAvailability.b(getActivity(), result, LOCATION_REQUIRED_CODE,
                        new ErrorDialogCancelListener(this, apiAvailability, result));
            }
        } else {

            // After recreation the existing map fragment is found by its tag and reused rather
            // than duplicated.
            mapFragment = (c.c.a.a.m.g_2) getChildFragmentManager().a(MAP_FRAGMENT_TAG);
            if (mapFragment == null) {
                mapFragment = new c.c.a.a.m.g_2();
            }

            a.l.a.q transaction = getChildFragmentManager().a();
            transaction.a(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);

            transaction.a(R.id.restaurant_map_fragment_holder, mapFragment, MAP_FRAGMENT_TAG);
            transaction.a();

            c.c.a.a.m.g_2 mapFragment1 = mapFragment;
            if (mapFragment1 != null) {
                mapFragment1.a(this);
            }
        }

        // The permission flow starts here only when the permission is missing. The granted case is
        // handled in onResume.
        if (!hasLocationPermission()) {
            requestLocation();
        }

        favoriteStore = presenter.getFavoriteRestaurant();

        AnalyticsHelper.getInstance(getActivity().getApplication())
                .sendScreenName2(getString(R.string.analytics_view_restaurants_map));
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = c;
    }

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
            // Removing every callback cancels marker and camera blocks that are still pending,
            // because they would otherwise run against the maps nulled above.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (map != null) {
            map.a((c.c.a.a.m.b_2.d_2) null);
            map.a();
            map.a(0);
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
        // This must stay paired with the registration in onResume, so the receiver is only
        // registered while the fragment is resumed.
        getActivity().unregisterReceiver(providerChangeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            requestLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        getActivity().registerReceiver(providerChangeReceiver, filter);

        // On resume a location is requested only if none has been received yet and the permission
        // is already granted.
        if (userLocation == null && hasLocationPermission()) {
            requestLocation();
        }
    }

    @Override
    public void a(c.c.a.a.m.b_2 googleMap) {
        map = googleMap;

        // A location that arrived before the map was ready is applied now.
        if (userLocation != null) {
            zoomToUserLocation();
        }

        // If the style resource is missing, the exception is swallowed and the map keeps its
        // default style.
        try {
            googleMap.a(c.c.a.a.m.j.b_2.a(getActivity(), R.raw.maps_style));
        } catch (Resources.NotFoundException ex) {
        }

        map.a(1);

        // Register this fragment as listener through the map delegate
        try {
            ((c.c.a.a.m.i.b_2.a_2.a_3) map.a_5).a(new c.c.a.a.m.d_2(this));
            ((c.c.a.a.m.i.b_2.a_2.a_3) map.a_5).a(new c.c.a.a.m.c_2(this));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }

        // Disable several of the map's UI settings
        c.c.a.a.m.h_2 settings = map.b();
        settings.b(false);
        try {
            ((c.c.a.a.m.i.d_2.a_2.a_3) settings.a).b(false);
            ((c.c.a.a.m.i.d_2.a_2.a_3) settings.a).a(false);
            ((c.c.a.a.m.i.d_2.a_2.a_3) settings.a).c(false);
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }

        // When stores have not arrived yet, nothing is drawn here.
        boolean readyToDrawMarkers = map != null && stores != null;

        if (readyToDrawMarkers) {
            showStoresAndZoom();

            if (!isContentShown()) {
                showContent(false);
            }
        }
    }

    /**
     * Both VISIBLE and INVISIBLE count as visible here. Only GONE counts as hidden.
     */
    public boolean isStorePagerVisible() {
        return binding.mapViewPager.getVisibility() != View.GONE;
    }

    public final boolean isReadyToDrawMarkers() {
        return map != null && stores != null;
    }

    public final void hideStorePager() {
        // Hide store info
        if (isStorePagerVisible()) {

            final View v = binding.mapViewPager;

            HideViewOnAnimationEnd listener = new HideViewOnAnimationEnd(v);
            // The pager fades out over 500 ms, and the listener acts on the view when the
            // animation ends.
            v.animate().alpha(0.0F).setDuration(500).setListener(listener);
        }

        presenter.enableFilter();
    }

    @Override
    public boolean c(c.c.a.a.m.j.c_2 marker) {
        String trace = "Snackbar onClick() location disabled warning context(" + context + ")";


        // Any previous selection is dropped first, even when the tapped marker has no store.
        deselectMarker(true);

        if (marker != null && markerStores != null) {

            final StoreModel store = markerStores.get(marker.a());

            if (store != null) {

                selectedStore = store;

                if (binding.mapViewPager.getVisibility() != View.VISIBLE) {
                    binding.mapViewPager.setAlpha(0.0f);
                    binding.mapViewPager.setVisibility(View.VISIBLE);
                    binding.mapViewPager.animate()
                            .alpha(1.0f)
                            .setDuration(500).setListener(null);

                    // Without a user location, the adapter is given the tapped store's coordinates
                    // as its reference point.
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

                // This returns false when a store was selected. It returns true when the marker or
                // markerStores is null, or when the marker has no store.
                return false;
            } else {
                // Markers that are not in markerStores, such as the user location marker, hide the
                // pager instead.
                hideStorePager();
            }
        }

        return true;
    }

    public final void moveCameraTo(double latitude, double longitude) {
        final LatLng latLng = new LatLng(latitude, longitude);

        final c.c.a.a.m.a_2 cameraUpdate;
        try {
            cameraUpdate = new c.c.a.a.m.a_2(((c.c.a.a.m.i.a_2.a_3.a_4) y.c()).a(latLng));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
        map.a(cameraUpdate);
    }

    public final void moveCameraTo(double latitude, double longitude, float zoom) {
        final LatLng latLng = new LatLng(latitude, longitude);

        map.a(y.a(latLng, zoom));
    }

    public final c.c.a.a.m.j.c_2 selectMarker(c.c.a.a.m.j.c_2 m, StoreModel store) {
        if (m == null) return null;

        // The old entry is removed before the replacement marker is registered under its own key.
        markerStores.remove(m.a());

        this.fadeOutMarker(m);

        c.c.a.a.m.j.a_2 pinTypeDrawable = favoriteStore != null && store.getId().equals(favoriteStore.getId())
                ? favoriteStore != null && store.getId().equals(favoriteStore.getId()) ? y.b(R.drawable.selected_pin_favorite) : store.isOpen(getContext()) ? y.b(R.drawable.selected_pin_green) : y.b(R.drawable.selected_pin_red) : store.isOpen(getContext()) ? y.b(R.drawable.selected_pin_green) : y.b(R.drawable.selected_pin_red);

        final c.c.a.a.m.b_2 googleMap = map;

        c.c.a.a.m.j.d_2 options = new c.c.a.a.m.j.d_2();
        options.a(new LatLng(m.b().a, m.b().b));
        options.e = 0.5F;
        options.f = 1.0F;
        options.d = pinTypeDrawable;
        options.p = 3.0F;
        selectedMarker = googleMap.a(options);

        // The replacement marker fades in while the old one fades out.
        fadeInMarker(selectedMarker);

        markersByStoreId.put(store.getId(), selectedMarker);
        markerStores.put(selectedMarker.a(), store);

        return selectedMarker;
    }

    public void openNavigation(StoreModel storeModel) {
        String trace = "openNavigation(store(" + storeModel + "))";
        // When no app can open the coordinates, an error dialog is shown instead.
        if (!AppUtils.openMaps(context, storeModel.getCoordinates().getLatitude(),
                storeModel.getCoordinates().getLongitude())) {

            String message = I18nManager.getInstance(context).getLocalizedString(R.string.menu_restaurant_map_no_app_installed_error_message,
                    R.string.i18n_menu_no_app_installed_error_message);
            String positiveString = context.getString(R.string.ok);

            final CustomDialogFragment errorDialog =
                    CustomDialogFragment.newInstance(message, positiveString,
                            a.h.f.a_2.a(context, R.color.colorPrimary), ERROR_MAP_DIALOG_TAG,
                            RestaurantsMapFragment.class.getSimpleName());

            errorDialog.show(getFragmentManager(), ERROR_MAP_DIALOG_TAG);
        }
    }

    public final void addMarkers(c.c.a.a.m.b_2 googleMap, LatLngBounds.Builder bounds,
                   c.c.a.a.m.j.a_2 greenPin, c.c.a.a.m.j.a_2 redPin, c.c.a.a.m.j.a_2 favoritePin,
                   List<StoreModel> stores, int from, int like) {

        // The loop covers indices from through from + like - 1, so the caller must keep that range
        // inside the list.
        for (int i = from; i < from + like; ++i) {
            final StoreModel store = stores.get(i);
            final LatLng latLng = new LatLng(store.getCoordinates().getLatitude(), store.getCoordinates().getLongitude());

            bounds.include(latLng);

            c.c.a.a.m.j.d_2 options = new c.c.a.a.m.j.d_2();
            options.c_4 = store.getId();
            options.a(latLng);
            options.e = 0.43F;
            options.f = 1.0F;
            options.p = 1.0F;

            // The favorite takes precedence over open or closed, the same rule used when selecting
            // and deselecting.
            if (favoriteStore != null && store.getId().equals(favoriteStore.getId())) {
                options.d = favoritePin;
            } else if (store.isOpen(getContext())) {
                options.d = greenPin;
            } else {
                options.d = redPin;
            }

            c.c.a.a.m.j.c_2 marker = googleMap.a(options);

            // Both maps are updated together, so every marker key maps to its store and every
            // store id maps to its marker.
            markerStores.put(marker.a(), store);
            markersByStoreId.put(store.getId(), marker);
        }
    }

    public static boolean checkLocationPermission(RestaurantsMapFragment fragment) {
        return fragment.hasLocationPermission();
    }

    public static boolean isActivityGone(RestaurantsMapFragment fragment) {
        BaseActivity act = (BaseActivity) fragment.getActivity();
        // The activity counts as gone when it is null, finishing or destroyed.
        return act == null || act.isFinishing() || act.isDestroyed();
    }
}
