// Stands in for SmartLocation's provider that prefers Play services' fused location and falls
// back to the platform (see SmartLocation). Play services' location host is absent here, so it
// always takes the fallback: Android's LocationManager, GPS or network, whichever is enabled,
// starting from the last known location when there is one.
package io.nlopez.smartlocation.location.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.location.LocationProvider;

public class LocationGooglePlayServicesWithFallbackProvider implements LocationProvider {

    private final LocationManager locationManager;
    private LocationListener platformListener;

    public LocationGooglePlayServicesWithFallbackProvider(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start(final OnLocationUpdatedListener listener, final boolean oneFix) {
        stop();
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            return;
        }
        try {
            final Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                // delivered after start returns, as a fix from the fused provider would be
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationUpdated(last);
                    }
                });
                if (oneFix) {
                    return;
                }
            }
            platformListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (oneFix) {
                        stop();
                    }
                    listener.onLocationUpdated(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            locationManager.requestLocationUpdates(provider, 0L, 0f, platformListener, Looper.getMainLooper());
        } catch (SecurityException noPermission) {
            platformListener = null;
        }
    }

    @Override
    public void stop() {
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
            platformListener = null;
        }
    }
}
