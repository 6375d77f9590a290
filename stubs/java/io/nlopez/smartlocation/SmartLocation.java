// Stands in for SmartLocation (io.nlopez.smartlocation, not served): with(context).location(
// provider) gives a control that starts (one fix or continuous updates), stops and reports whether
// location services are on. The provider does the work with Android's LocationManager, which
// Robolectric shadows (tests set locations through ShadowLocationManager).
package io.nlopez.smartlocation;

import android.content.Context;

import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.utils.LocationState;

public class SmartLocation {

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location(LocationProvider provider) {
        return new LocationControl(this, provider);
    }

    public static class LocationControl {

        private final SmartLocation smartLocation;
        private final LocationProvider provider;
        private boolean oneFix;

        LocationControl(SmartLocation smartLocation, LocationProvider provider) {
            this.smartLocation = smartLocation;
            this.provider = provider;
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            provider.start(listener, oneFix);
        }

        public void stop() {
            provider.stop();
        }

        public LocationState state() {
            return LocationState.with(smartLocation.context);
        }
    }
}
