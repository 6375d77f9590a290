/*
 * Loads the holiday list and posts it as a HolidayEvent on the default EventBus. fetchHolidays
 * passes the stored Last-Modified value to the request. A fresh response saves the new header and
 * posts the server list. A not-modified reply or an error hands off to HolidayLoadTask, which runs
 * loadHolidays to use the cached list or else a bundled raw resource. When both are empty,
 * clearCache drops the saved timestamp so the next fetch asks without one.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.HolidayEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HolidayListModel;
import pt.mcdonalds.android.dao.model.HolidayModel;
import pt.mcdonalds.android.dao.service.HolidaysService;

import app.dao.requests.interceptors.BaseRetrofitDAO;
import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.AppUtils;
import app.social.facebook.FileStorage;

import retrofit2.Call;

/**
 * DAO implementation to deal with call to holidays APIs
 */

public class HolidayDAO extends BaseRetrofitDAO<HolidaysService> {

    /**
     * Created once by getHolidaysService; the constructor calls that getter so the service exists
     * right away.
     */
    public HolidaysService holidaysService;


    public HolidayDAO(Context context) {
        super(context);
        getHolidaysService();
    }

    /**
     * On the first call only, runs initCacheDir before building the Retrofit service; later calls
     * return the same instance.
     */
    public HolidaysService getHolidaysService() {
        if (holidaysService == null) {
            super.initCacheDir();
            holidaysService = getRetrofit().create(HolidaysService.class);
        }
        return holidaysService;
    }


    public void fetchHolidays() {

        // The whole fetch runs on AsyncTask's background executor, so reading the timestamp from
        // SharedPreferences stays off the calling thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();

                // Stays null when the context is gone or nothing was saved; the request is then
                // made without a timestamp.
                String lastModified = null;
                if (context != null) {

                    SharedPreferences settings = context.getSharedPreferences("shared_holiday_list", Context.MODE_PRIVATE);
                    lastModified = settings.getString("LAST_MODIFIED_TIMESTAMP", null);
                }

                final Call<BaseResponse<HolidayListModel>> request = getHolidaysService().getHolidays(lastModified);

                request.enqueue(new BaseResponseApiCallback<HolidayListModel>() {

                    // Left empty: the work is done in the overload below, which also receives the
                    // response headers.
                    @Override
                    public void onSuccess(HolidayListModel holidaysList) {
                    }

                    @Override
                    public void onSuccess(HolidayListModel holidaysList, okhttp3.Headers response) {
                        calls.remove(request);
                        String message = "GetHolidays Success >> " + holidaysList;

                        Context context = contextRef.get();
                        if (context != null && response != null) {
                            // Saves the Last-Modified header under the same key read at the start
                            // of fetchHolidays, so the next fetch passes it back.
                            AppUtils.saveStringPreference(context, "shared_holiday_list", Context.MODE_PRIVATE, "LAST_MODIFIED_TIMESTAMP", response.get("Last-Modified"));
                        }

                        org.greenrobot.eventbus.EventBus.getDefault().post(new HolidayEvent(holidaysList.getHolidays()));
                    }

                    // Nothing newer comes from the server, so the list is rebuilt from local data
                    // on a background thread, with R.raw.holidays_list as the fallback resource.
                    @Override
                    public void onNotModified() {
                        calls.remove(request);
                        Context context = contextRef.get();
                        if (context != null) {
                            AsyncTask.execute(new HolidayLoadTask(HolidayDAO.this, context, R.raw.holidays_list));
                        }

                    }

                    // Takes the same local fallback as onNotModified, so subscribers still get a
                    // HolidayEvent while the context is alive.
                    @Override
                    public void onError(McDonaldsResponseError error) {
                        calls.remove(request);
                        Context context = contextRef.get();
                        if (context != null) {
                            AsyncTask.execute(new HolidayLoadTask(HolidayDAO.this, context, R.raw.holidays_list));
                        }

                        String message = "GetHolidays Failure >> " + error;
                    }
                });

                calls.add(request);
            }
        });
    }

    /**
     * With the timestamp gone, the next fetchHolidays passes null and asks for the full list;
     * apply writes asynchronously.
     */
    public void clearCache() {
        Context context = contextRef.get();
        if (context != null) {

            context.getSharedPreferences("shared_holiday_list", Context.MODE_PRIVATE)
                    .edit()
                    .remove("LAST_MODIFIED_TIMESTAMP")
                    .apply();
        }
    }

    public static List<HolidayModel> getCachedHolidays(Context context) {

        // The anonymous TypeToken subclass keeps the generic List<HolidayModel> type at runtime,
        // so the stored JSON is read back as that list.
        com.google.gson.reflect.TypeToken<List<HolidayModel>> listType = new com.google.gson.reflect.TypeToken<List<HolidayModel>>() {};

        List<HolidayModel> holidayList = (List<HolidayModel>) AppUtils.loadPreferenceWithType(context, "mcdonalds.holidays.key", listType.getType());

        return holidayList;

    }

    /**
     * Example: if the cache holds 3 holidays, they are posted and the resource is not read. If
     * both cache and resource are empty, clearCache runs and the event is still posted with that
     * empty or null list.
     */
    public final void loadHolidays(Context context, int fileId) {
        List<HolidayModel> holidayList = getCachedHolidays(context);
        String message = "Loaded Holidays: " + holidayList;

        if (holidayList != null && !holidayList.isEmpty()) {
            message = "Load restaurants list: " + holidayList.size();
        } else {
            // Nothing cached, fall back to the bundled resource
            com.google.gson.reflect.TypeToken<List<HolidayModel>> listType = new com.google.gson.reflect.TypeToken<List<HolidayModel>>() {};

            holidayList = (List<HolidayModel>) FileStorage.loadJsonResource(context, fileId, listType.getType());
        }

        if (holidayList == null || holidayList.isEmpty()) {
            clearCache();
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new HolidayEvent(holidayList));

    }
}
