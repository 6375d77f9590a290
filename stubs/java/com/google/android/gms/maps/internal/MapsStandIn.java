// Stands in for Google Maps' renderer, which Play services loads at run time and which these
// machines lack (see zzbz): the delegates behind the real maps API, in process. A map keeps the
// markers, camera, settings and listeners the app sets, calls the app's map-ready, map-loaded and
// camera-idle callbacks on the main thread, and makes snapshots from its (blank) view. Its view
// draws the visible markers' icons where the camera puts them (Web Mercator), on a plain background.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapsStandIn {

    private static StandInMap lastMap;

    private MapsStandIn() {
    }

    /** The newest map, or null. */
    public static synchronized StandInMap lastMap() {
        return lastMap;
    }

    static zze creator() {
        return proxy(zze.class, new Delegate() {
            @Override
            Object handle(String name, Object[] a) {
                switch (name) {
                    case "zzc": // newMapFragmentDelegate(activity)
                        return proxy(IMapFragmentDelegate.class, new FragmentDelegate(
                                (Context) ObjectWrapper.unwrap((IObjectWrapper) a[0])));
                    case "zze": // newCameraUpdateFactoryDelegate()
                        return proxy(ICameraUpdateFactoryDelegate.class, new CameraUpdates());
                    case "zzf": // newBitmapDescriptorFactoryDelegate()
                        return proxy(com.google.android.gms.internal.maps.zze.class, new Delegate() {
                            @Override
                            Object handle(String n, Object[] args) {
                                // a descriptor keeps what it was made from (resource id, asset...), and
                                // a copy of a bitmap, which the app may recycle once it is made
                                Object from = args.length == 0 ? "default" : args[0];
                                return ObjectWrapper.wrap(from instanceof Bitmap ? ((Bitmap) from).copy(Bitmap.Config.ARGB_8888, false) : from);
                            }
                        });
                    default: // init, map views and street view are not used by the app
                        return null;
                }
            }
        });
    }

    static <T> T proxy(Class<T> type, Delegate delegate) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, delegate));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Answers a delegate interface's calls by method name; unhandled calls return nothing. */
    abstract static class Delegate implements InvocationHandler {
        final Binder binder = new Binder();

        abstract Object handle(String name, Object[] args);

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            Object[] a = args == null ? new Object[0] : args;
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals": return proxy == a[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            if (name.equals("asBinder")) {
                return binder;
            }
            Object result = handle(name, a);
            Class<?> type = method.getReturnType();
            if (result == null && type.isPrimitive() && type != void.class) {
                if (type == boolean.class) return false;
                if (type == float.class) return 0f;
                if (type == int.class) return 0;
                return 0L;
            }
            return result;
        }
    }

    /** What a CameraUpdate holds: a target and zoom, or bounds to fit. */
    static final class CameraMove {
        LatLng target;
        float zoom = Float.NaN;
        LatLngBounds bounds;
    }

    static final class CameraUpdates extends Delegate {
        @Override
        Object handle(String name, Object[] a) {
            CameraMove move = new CameraMove();
            switch (name) {
                case "newLatLng": move.target = (LatLng) a[0]; break;
                case "newLatLngZoom": move.target = (LatLng) a[0]; move.zoom = (Float) a[1]; break;
                // Padding, and for the sized form the given width and height, are ignored here,
                // while the real renderer uses them when fitting the bounds; moveCamera fits the
                // bounds to the view's width alone.
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize": move.bounds = (LatLngBounds) a[0]; break;
                default: break; // zooms, camera positions and scrolls: the app makes none
            }
            // Any other factory call still gives an empty move, with no target, bounds or zoom.
            // moveCamera then leaves the camera where it was, whereas the real renderer would zoom
            // or scroll it.
            return ObjectWrapper.wrap(move);
        }
    }

    static final class FragmentDelegate extends Delegate {
        private final Context context;
        private StandInMap map;
        private final List<zzap> waiting = new ArrayList<>();

        FragmentDelegate(Context context) {
            this.context = context;
        }

        @Override
        Object handle(String name, Object[] a) {
            switch (name) {
                case "onCreateView":
                    if (map == null) {
                        map = new StandInMap(context);
                        synchronized (MapsStandIn.class) {
                            lastMap = map;
                        }
                    }
                    for (zzap callback : waiting) {
                        map.ready(callback);
                    }
                    waiting.clear();
                    return ObjectWrapper.wrap(map.view);
                case "getMapAsync":
                    if (map != null) {
                        map.ready((zzap) a[0]);
                    } else {
                        waiting.add((zzap) a[0]);
                    }
                    return null;
                case "getMap":
                    return map == null ? null : map.delegate;
                case "isReady":
                    return map != null;
                default: // lifecycle: nothing to render
                    return null;
            }
        }
    }

    /** One map: what the app has put on it and the listeners it has set. */
    public static final class StandInMap {
        final View view;
        final IGoogleMapDelegate delegate;
        private final Map<String, MarkerDelegate> markers = new LinkedHashMap<>();
        private final Map<String, Object> listeners = new HashMap<>();
        private final Map<String, Object> uiSettings = new HashMap<>();
        private LatLng target = new LatLng(0, 0);
        private float zoom = 2f;
        private int nextMarker;

        StandInMap(Context context) {
            view = new MapView(context);
            view.setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
            view.setContentDescription("Google Map");
            delegate = proxy(IGoogleMapDelegate.class, new MapDelegate());
        }

        /** The markers on the map, in the order they were added. */
        public List<Marker> getMarkers() {
            List<Marker> list = new ArrayList<>();
            for (MarkerDelegate m : markers.values()) {
                list.add(new Marker(m.proxy));
            }
            return list;
        }

        void ready(final zzap callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.zza(delegate);
                    } catch (android.os.RemoteException impossible) {
                        throw new IllegalStateException(impossible);
                    }
                }
            });
        }

        private void moveCamera(CameraMove move) {
            if (move.bounds != null) {
                target = move.bounds.getCenter();
                double lngSpan = Math.abs(move.bounds.northeast.longitude - move.bounds.southwest.longitude);
                double latSpan = Math.abs(move.bounds.northeast.latitude - move.bounds.southwest.latitude) * 2;
                double span = Math.max(Math.max(lngSpan, latSpan), 1e-6);
                // Before layout, the width falls back to 512. The real renderer instead throws
                // IllegalStateException for a bounds update without a size on a map that has not
                // been laid out.
                int width = view.getWidth() > 0 ? view.getWidth() : 512;
                zoom = (float) Math.max(2, Math.min(21, Math.log(360 / span * width / 256) / Math.log(2)));
            }
            if (move.target != null) {
                target = move.target;
            }
            if (!Float.isNaN(move.zoom)) {
                zoom = move.zoom;
            }
            zoom = Math.max(2f, Math.min(21f, zoom));
            view.postInvalidate();
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        zzn idle = (zzn) listeners.get("setOnCameraIdleListener");
                        if (idle != null) {
                            idle.onCameraIdle();
                        }
                    } catch (android.os.RemoteException impossible) {
                        throw new IllegalStateException(impossible);
                    }
                }
            });
        }

        /** Draws each visible marker's icon at its position under the camera. */
        private final class MapView extends FrameLayout {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            private final Map<Object, Bitmap> icons = new HashMap<>();

            MapView(Context context) {
                super(context);
                setWillNotDraw(false);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                double scale = 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
                double[] centre = project(target, scale);
                for (MarkerDelegate m : new ArrayList<>(markers.values())) {
                    Bitmap icon = icon(m.icon);
                    if (!m.visible || m.position == null || icon == null) {
                        continue;
                    }
                    double[] p = project(m.position, scale);
                    float x = (float) (getWidth() / 2.0 + p[0] - centre[0]) - icon.getWidth() * m.anchorU;
                    float y = (float) (getHeight() / 2.0 + p[1] - centre[1]) - icon.getHeight() * m.anchorV;
                    paint.setAlpha((int) (255 * m.alpha));
                    canvas.drawBitmap(icon, x, y, paint);
                }
            }

            private Bitmap icon(Object descriptor) {
                if (descriptor instanceof Bitmap) {
                    return (Bitmap) descriptor;
                }
                if (descriptor instanceof Integer && !icons.containsKey(descriptor)) {
                    icons.put(descriptor, BitmapFactory.decodeResource(getResources(), (Integer) descriptor));
                }
                return icons.get(descriptor);
            }

            private double[] project(LatLng at, double scale) {
                double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, at.latitude))));
                return new double[] {(at.longitude + 180) / 360 * scale,
                        (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale};
            }
        }

        private final class MapDelegate extends Delegate {
            @Override
            Object handle(String name, Object[] a) {
                switch (name) {
                    case "moveCamera":
                        moveCamera((CameraMove) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                        return null;
                    case "addMarker":
                        String id = "m" + nextMarker++;
                        MarkerDelegate marker = new MarkerDelegate(id, (MarkerOptions) a[0]);
                        markers.put(id, marker);
                        view.postInvalidate();
                        return marker.proxy;
                    case "clear":
                        markers.clear();
                        view.postInvalidate();
                        return null;
                    case "getUiSettings":
                        return proxy(IUiSettingsDelegate.class, new Delegate() {
                            @Override
                            Object handle(String n, Object[] args) {
                                if (n.startsWith("set")) {
                                    uiSettings.put(n.substring(3), args[0]);
                                    return null;
                                }
                                Object v = uiSettings.get(n.substring(2));
                                return v != null ? v : !n.equals("isZoomControlsEnabled");
                            }
                        });
                    case "setMapStyle":
                        // Any non-null style counts as applied, and nothing is parsed or drawn
                        // from it. The real map returns false when a style cannot be parsed.
                        return a[0] != null;
                    case "setOnMapLoadedCallback":
                        final zzal loaded = (zzal) a[0];
                        if (loaded != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loaded.onMapLoaded();
                                    } catch (android.os.RemoteException impossible) {
                                        throw new IllegalStateException(impossible);
                                    }
                                }
                            });
                        }
                        return null;
                    case "snapshot":
                    case "snapshotForTest":
                        final zzbs ready = (zzbs) a[0];
                        final Bitmap given = a.length > 1 && a[1] != null ? (Bitmap) ObjectWrapper.unwrap((IObjectWrapper) a[1]) : null;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = given;
                                if (bitmap == null) {
                                    bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                                }
                                // The snapshot holds only what MapView draws, the plain background
                                // and the marker icons, with no map imagery as the real renderer
                                // gives.
                                view.draw(new Canvas(bitmap));
                                try {
                                    ready.onSnapshotReady(bitmap);
                                } catch (android.os.RemoteException impossible) {
                                    throw new IllegalStateException(impossible);
                                }
                            }
                        });
                        return null;
                    case "getMapAsync":
                        ready((zzap) a[0]);
                        return null;
                    case "useViewLifecycleWhenInFragment":
                        return false;
                    // Calls not named above do nothing and answer null or a zero value. These
                    // include animateCamera, getCameraPosition and getProjection, so an animated
                    // camera never moves and GoogleMap.getCameraPosition gives null, unlike the
                    // real map.
                    default:
                        if (name.startsWith("setOn")) {
                            if (a[0] == null) {
                                listeners.remove(name);
                            } else {
                                // Listeners are only kept. Of them only the camera-idle one is
                                // ever called, after moveCamera, so marker clicks and other map
                                // events never reach the app here.
                                listeners.put(name, a[0]);
                            }
                        }
                        // map type, padding, my-location layer and the rest change nothing to keep
                        return null;
                }
            }
        }

        private final class MarkerDelegate extends Delegate {
            final zzt proxy = proxy(zzt.class, this);
            private final String id;
            private final float anchorU;
            private final float anchorV;
            private LatLng position;
            private String snippet;
            private Object icon;
            private boolean visible;
            private float alpha;

            MarkerDelegate(String id, MarkerOptions options) {
                this.id = id;
                position = options.getPosition();
                snippet = options.getSnippet();
                icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zzb());
                visible = options.isVisible();
                alpha = options.getAlpha();
                anchorU = options.getAnchorU();
                anchorV = options.getAnchorV();
            }

            @Override
            Object handle(String name, Object[] a) {
                view.postInvalidate();
                switch (name) {
                    case "remove": markers.remove(id); return null;
                    case "getId": return id;
                    case "setPosition": position = (LatLng) a[0]; return null;
                    case "getPosition": return position;
                    case "setSnippet": snippet = (String) a[0]; return null;
                    case "getSnippet": return snippet;
                    case "setVisible": visible = (Boolean) a[0]; return null;
                    case "isVisible": return visible;
                    case "setAlpha": alpha = (Float) a[0]; return null;
                    case "getAlpha": return alpha;
                    case "zzg": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null; // setIcon
                    case "zzj": // hashCodeRemote() / equalsRemote(other)
                        return a.length == 0 ? (Object) id.hashCode() : (Object) (a[0] != null && ((zzt) a[0]).asBinder() == binder);
                    default: return null; // info windows, anchors, titles and the rest: the app sets none
                }
            }
        }
    }
}
