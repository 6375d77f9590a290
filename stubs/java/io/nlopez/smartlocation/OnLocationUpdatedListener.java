// Stands in for SmartLocation's OnLocationUpdatedListener (see SmartLocation).
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
