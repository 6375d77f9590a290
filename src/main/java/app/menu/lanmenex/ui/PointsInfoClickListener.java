/*
 * Debounced click handler, attached to the approval-pending icon, that opens the points
 * information activity through the fragment's static onPointsInfoClick helper.
 */
package app.menu.lanmenex.ui;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

public class PointsInfoClickListener extends DebouncedClickListener {

    public final LanmeNexFragment fragment;

    public PointsInfoClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        LanmeNexFragment.onPointsInfoClick(fragment);
    }

}
