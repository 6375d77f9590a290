/*
 * Plain click handler, attached to the profile footer, that asks the fragment's presenter to
 * refresh the whole screen.
 */
package app.menu.lanmenex.ui;

import android.view.View;

public class ProfileRefreshClickListener implements View.OnClickListener {

    public final LanmeNexFragment fragment;

    public ProfileRefreshClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.refreshScreen();
    }

}
