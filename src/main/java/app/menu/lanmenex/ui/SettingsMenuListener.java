/*
 * Opens the settings activity when the action_settings toolbar item is tapped and leaves every
 * other item unhandled.
 */
package app.menu.lanmenex.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.news.settings.SettingsActivity;

/**
 * Toolbar menu handler for the LanmeNex screen.
 */
public class SettingsMenuListener implements Toolbar.OnMenuItemClickListener {

    public final LanmeNexFragment fragment;

    public SettingsMenuListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true marks the item as consumed; any other item returns false so the toolbar's
        // remaining handling can run.
        if (menuItem.getItemId() == R.id.action_settings) {
            AppUtils.startActivity(fragment.getActivity(), SettingsActivity.class, null);
            return true;
        }
        return false;
    }

}
