/*
 * Debounced click handler that opens the points information activity through
 * LanmeNexFragment.onPointsInfoClick, sharing that helper with the other two points listeners.
 */
package app.menu.lanmenex.ui;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

public class PointsHelpClickListener extends DebouncedClickListener {

    public final LanmeNexFragment fragment;

    public PointsHelpClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        LanmeNexFragment.onPointsInfoClick(fragment);
    }

}
