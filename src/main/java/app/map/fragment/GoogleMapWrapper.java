/*
 * Wraps a map delegate of type c.c.a.a.m.i.b_2 and offers map operations as plain methods. Each
 * method casts the delegate to b_2.a_2.a_3, makes one call and rethrows any RemoteException as the
 * unchecked RuntimeRemoteException, so callers need no checked handling. Results come back
 * wrapped: markers in c_2 and the settings object in h_2, which is created once and cached.
 * CancelableCallback and SnapshotReadyCallback instances are wrapped in adapter classes before
 * they reach the delegate.
 */
package app.map.fragment;

import a.v.y;

import android.graphics.Bitmap;
import android.os.RemoteException;

public final class GoogleMapWrapper {
    /**
     * Filled on the first getUiSettings call and reused after that; no method here resets it, not
     * even clear.
     */
    public c.c.a.a.m.h_2 cachedProjection;
    public final c.c.a.a.m.i.b_2 delegate;
    
    public GoogleMapWrapper(c.c.a.a.m.i.b_2 googleMapDelegate) {
        y.k(googleMapDelegate);
        // Every call below casts this field to b_2.a_2.a_3, so the delegate must be of that class.
        this.delegate = (c.c.a.a.m.i.b_2) (googleMapDelegate);
    }
    
    public final c.c.a.a.m.j.c_2 addMarker(c.c.a.a.m.j.d_2 markerOptions) {
        try {
            c.c.a.a.m.j.e.b_2 markerDelegate = ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a(markerOptions);
            // A null marker delegate from the map gives a null return rather than a wrapper, so
            // callers must check the result.
            if (markerDelegate != null) {
                return new c.c.a.a.m.j.c_2(markerDelegate);
            }
            return null;
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    public final void clear() {
        try {
            ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a();
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    /**
     * Only the update's IObjectWrapper reaches the delegate; the wrapper object itself is not
     * passed on.
     */
    public final void moveCamera(CameraUpdateWrapper cameraUpdateWrapper) {
        try {
            ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a(cameraUpdateWrapper.delegate);
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    public final void setMapType(int mapType) {
        try {
            ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a(mapType);
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    public final void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        try {
            ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    public void setCancelableCallback(CancelableCallback cancelableCallback) {
        // For null, a null typed as k_2 is passed so that the right overload of a is chosen and
        // the callback is cleared; otherwise the callback is wrapped in CancelableCallbackAdapter.
        if (cancelableCallback == null) {
            try {
                ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a((c.c.a.a.m.i.k_2) null);
            } catch (RemoteException remoteException) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
            }
        } else {
            try {
                ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a(new CancelableCallbackAdapter(cancelableCallback));
            } catch (RemoteException remoteException) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
            }
        }
    }
    
    public boolean setMapStyle(c.c.a.a.m.j.b_2 mapStyleOptions) {
        try {
            // The delegate's boolean result is returned unchanged.
            return ((c.c.a.a.m.i.b_2.a_2.a_3) delegate).a(mapStyleOptions);
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    public final c.c.a.a.m.h_2 getUiSettings() {
        try {
            // Only the first call reaches the delegate and later calls return the cached object;
            // if that first call throws, the field stays null and the next call tries again.
            if (cachedProjection == null) {
                cachedProjection = new c.c.a.a.m.h_2(((c.c.a.a.m.i.b_2.a_2.a_3) delegate).b());
            }
            return cachedProjection;
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    public final void snapshot(SnapshotReadyCallback snapshotReadyCallback, Bitmap bitmap) {
        // A null bitmap is passed on as null; otherwise it is wrapped in d_2 before it goes to the
        // delegate.
        c.c.a.a.g.d_2 bitmapWrapper = bitmap != null ? new c.c.a.a.g.d_2<>(bitmap) : null;
        try {
            c.c.a.a.m.i.b_2.a_2.a_3 googleMapDelegate = ((c.c.a.a.m.i.b_2.a_2.a_3) delegate);
            // A new adapter is built for each call, so each snapshot request carries its own
            // callback.
            SnapshotCallbackAdapter snapshotCallbackDelegate = new SnapshotCallbackAdapter(snapshotReadyCallback);
            googleMapDelegate.a(snapshotCallbackDelegate, bitmapWrapper);
        } catch (RemoteException remoteException) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
        }
    }
    
    /**
     * Declares only onFinish; CancelableCallbackAdapter holds an instance of it for the delegate.
     */
    public interface CancelableCallback {

        public void onFinish();
    }

	/**
	 * Declares no methods; SnapshotCallbackAdapter holds an instance of it.
	 */
	public interface SnapshotReadyCallback
	{
	}

	/**
	 * Declares no methods; GoogleMapListenerAdapter holds an instance of it.
	 */
	public interface MapClickListener
	{
	}

	/**
	 * Declares no methods; ListenerAdapter holds an instance of it.
	 */
	public interface OnIndoorStateListener {
		
	}
}
