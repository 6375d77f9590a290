/*
 * Debounced click handler that opens the enlarged bar code screen for its fragment, handing over
 * the tapped view as the shared transition element.
 */
package app.menu.lanmenex.ui;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

public class BarCodeClickListener extends DebouncedClickListener {

    public final LanmeNexFragment fragment;

    public BarCodeClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        LanmeNexFragment.openBarCodeZoom(fragment, view);
    }

}
