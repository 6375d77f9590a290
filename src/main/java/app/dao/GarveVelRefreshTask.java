/*
 * Loads the saved GarveVel timestamp from the shared_happy_meal_list preferences into the DAO's
 * lastModified field, then starts a fetch with the given refresh flags. As a Runnable it can be
 * handed to an executor, and the preferences read then happens on that thread.
 */
package app.dao;

import android.content.Context;

public class GarveVelRefreshTask implements Runnable {

    public final GarveVelDAO garveVelDao;
    public final boolean forceRefresh;
    public final boolean allowCached;

    public GarveVelRefreshTask(GarveVelDAO garveVelDao, boolean forceRefresh, boolean allowCached) {
        this.garveVelDao = garveVelDao;
        this.forceRefresh = forceRefresh;
        this.allowCached = allowCached;
    }

    @Override
    public void run() {
        Context context = garveVelDao.contextRef.get();

        // Stays null when the context is gone, which clears any timestamp the DAO held before the
        // fetch.
        String ifModifiedSince = null;
        if (context != null) {
            ifModifiedSince = context.getSharedPreferences("shared_happy_meal_list", Context.MODE_PRIVATE)
                    .getString("LAST_MODIFIED_TIMESTAMP", null);
        }
        // fetchActiveGarveVel reads lastModified from the field, so it must be set before the
        // call.
        garveVelDao.lastModified = ifModifiedSince;
        garveVelDao.fetchActiveGarveVel(forceRefresh, allowCached);
    }
}
