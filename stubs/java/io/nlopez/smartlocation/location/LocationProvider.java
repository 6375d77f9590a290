// Stands in for SmartLocation's LocationProvider (see SmartLocation): where locations come from.
package io.nlopez.smartlocation.location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

public interface LocationProvider {
    void start(OnLocationUpdatedListener listener, boolean oneFix);

    void stop();
}
