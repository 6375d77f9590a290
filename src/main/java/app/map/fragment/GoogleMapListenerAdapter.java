/*
 * Keeps a MapClickListener in a final field, extending c.c.a.a.m.i.m.a_2 so it fits where that
 * type is expected.
 */
package app.map.fragment;

public class GoogleMapListenerAdapter extends c.c.a.a.m.i.m.a_2 {
    public final GoogleMapWrapper.MapClickListener listener;

    public GoogleMapListenerAdapter(GoogleMapWrapper.MapClickListener listener) {
        this.listener = listener;
    }
}
