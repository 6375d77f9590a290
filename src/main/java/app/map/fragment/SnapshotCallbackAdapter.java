/*
 * Keeps a SnapshotReadyCallback as a c.c.a.a.m.i.f_2.a_2 subclass; GoogleMapWrapper.snapshot
 * builds a new one for each request.
 */
package app.map.fragment;

public class SnapshotCallbackAdapter extends c.c.a.a.m.i.f_2.a_2 {
    public final GoogleMapWrapper.SnapshotReadyCallback callback;
    
    public SnapshotCallbackAdapter(GoogleMapWrapper.SnapshotReadyCallback callback) {
        this.callback = callback;
    }
}
