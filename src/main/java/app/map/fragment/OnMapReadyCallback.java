/*
 * Single-method callback through which onMapReady is handed a GoogleMapWrapper.
 */
package app.map.fragment;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMapWrapper googleMapWrapper);
}
