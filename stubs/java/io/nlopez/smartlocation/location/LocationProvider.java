// Stands in for SmartLocation's LocationProvider (see SmartLocation): where locations come from.
package io.nlopez.smartlocation.location;

import android.content.Context;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

public interface LocationProvider {
    void init(Context context);

    void start(OnLocationUpdatedListener listener, boolean oneFix);

    void stop();
}
