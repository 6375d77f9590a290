/*
 * Marker interface with no methods, typed by the LifecycleDelegate it serves.
 */
package fragment;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface DelegateCallback<T extends LifecycleDelegate> {
}
