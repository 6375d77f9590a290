/*
 * Debounced click handler on the profile action layout that asks the presenter to open the points
 * activity; cancelled pulls near that layout trigger it too.
 */
package app.menu.lanmenex.ui;

import android.view.View;

import app.ui.debounce.DebouncedClickListener;

public class RefreshClickListener extends DebouncedClickListener {

    public final LanmeNexFragment fragment;

    public RefreshClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.presenter.openPointsActivity();
    }

}
