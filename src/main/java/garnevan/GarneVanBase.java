/*
 * Presents HTML info whose data comes from a SettingsDAO created with the presenter: loadInfo
 * requests settings, and destroy cancels that DAO's pending requests after the parent's own
 * teardown.
 */
package garnevan;

import android.content.Context;

import app.dao.SettingsDAO;
import app.menu.lanmenex.info.html.HtmlPresenter;

/**
 * Html presenter backed by a {@link SettingsDAO}.
 */

public class GarneVanBase extends HtmlPresenter {

    public SettingsDAO cache;

    public GarneVanBase(Context context) {
        super(context);
        cache = new SettingsDAO(context);
    }

    @Override
    public void loadInfo() {
        cache.requestSettings();
    }

    @Override
    public void destroy() {
        super.destroy();
        cache.cancelRequests();
    }
}
