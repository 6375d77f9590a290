// Stands in for SmartLocation's LocationState (see SmartLocation): whether location services
// are on, from Android's LocationManager.
package io.nlopez.smartlocation.location.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Counts location services as on when either the GPS or the network provider is enabled.
 */
public class LocationState {

    private final LocationManager locationManager;

    private LocationState(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationState with(Context context) {
        return new LocationState(context);
    }

    public boolean locationServicesEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
