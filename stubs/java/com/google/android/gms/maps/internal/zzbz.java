// Stands in for play-services-maps' loader of the map renderer (this class, replaced): on a
// device it loads Google Maps' implementation from the installed Play services APK, which these
// machines lack. Here it hands out the in-process stand-in renderer, MapsStandIn, so that the
// real API classes (SupportMapFragment, GoogleMap, Marker, CameraUpdateFactory,
// BitmapDescriptorFactory) work on top of it.
package com.google.android.gms.maps.internal;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class zzbz {

    private static zze creator;

    public static synchronized zze zza(Context context) throws GooglePlayServicesNotAvailableException {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        if (creator == null) {
            creator = MapsStandIn.creator();
        }
        return creator;
    }
}
