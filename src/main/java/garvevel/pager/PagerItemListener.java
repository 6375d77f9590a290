/*
 * Adapter page listener that keeps a reference to the fragment but defines no callbacks.
 */
package garvevel.pager;

import app.garvevel.GarveVelAdapter;

public class PagerItemListener implements GarveVelAdapter.PagerListener {


    public final GarveVelPagerFragment fragment;

    public PagerItemListener(GarveVelPagerFragment hostFragment) {
        this.fragment = hostFragment;
    }
}
