/*
 * Debounced click handler that opens the points information activity by delegating to the
 * fragment's static onPointsInfoClick helper, which passes no extras.
 */
package app.menu.lanmenex.ui;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

public class PointsDetailClickListener extends DebouncedClickListener {

    public final LanmeNexFragment fragment;

    public PointsDetailClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        LanmeNexFragment.onPointsInfoClick(fragment);
    }

}
