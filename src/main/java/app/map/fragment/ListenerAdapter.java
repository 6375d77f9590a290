/*
 * Keeps an OnIndoorStateListener in a final field, extending c.c.a.a.m.i.j_2.a_2 so it fits where
 * that type is expected.
 */
package app.map.fragment;

public class ListenerAdapter extends c.c.a.a.m.i.j_2.a_2 {
    public final GoogleMapWrapper.OnIndoorStateListener listener;
    
    public ListenerAdapter(GoogleMapWrapper.OnIndoorStateListener listener) {
        this.listener = listener;
    }
}
