package app.map.fragment;

import a.v.y;

/**
 * Holds one delegate; the final field never changes target.
 */
public final class CameraUpdateWrapper {
    public final c.c.a.a.g.a_2 delegate;
    
    public CameraUpdateWrapper(c.c.a.a.g.a_2 delegate) {
        y.k(delegate);
        this.delegate = (c.c.a.a.g.a_2) (delegate);
    }
}
