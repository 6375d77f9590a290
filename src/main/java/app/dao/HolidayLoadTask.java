/*
 * Wraps one loadHolidays call as a Runnable so HolidayDAO can hand it to AsyncTask.execute; it
 * keeps a strong reference to the context until it runs.
 */
package app.dao;

import android.content.Context;

public class HolidayLoadTask implements Runnable {
    public final HolidayDAO holidayDao;
    public final Context context;
    public final int resId;

    public HolidayLoadTask(HolidayDAO holidayDao, Context context, int resId) {
        this.holidayDao = holidayDao;
        this.context = context;
        this.resId = resId;
    }

    @Override
    public void run() {
        holidayDao.loadHolidays(context, resId);
    }
}
