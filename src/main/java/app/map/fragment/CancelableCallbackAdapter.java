/*
 * Keeps a CancelableCallback in a final field; setCancelableCallback passes this k_2.a_2 subclass
 * to the map delegate.
 */
package app.map.fragment;

public class CancelableCallbackAdapter extends c.c.a.a.m.i.k_2.a_2 {
    public final GoogleMapWrapper.CancelableCallback callback;
    
    public CancelableCallbackAdapter(GoogleMapWrapper.CancelableCallback callback) {
        this.callback = callback;
    }
}
