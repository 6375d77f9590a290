/*
 * Holds a non-null IObjectWrapper, which GoogleMapWrapper.moveCamera passes to the map delegate;
 * the constructor checks it with Preconditions.checkNotNull.
 */
package app.map.fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateWrapper {
    public final IObjectWrapper delegate;
    
    public CameraUpdateWrapper(IObjectWrapper delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }
}
