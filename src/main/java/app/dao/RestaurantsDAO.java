/*
 * Fetches the restaurant list with a conditional request and keeps a disk copy of it. The
 * Last-Modified timestamp lives in a static field shared by all instances and in the
 * shared_restaurants_list preferences. fetchRestaurants uses the field when it has a value;
 * otherwise it reads the preferences on AsyncTask's executor before calling requestRestaurants.
 * Each reply posts a RestaurantsEvent tagged with the requested page and carrying stores, a
 * not-modified flag or an error. loadRestaurantsList and saveRestaurantsList are static helpers
 * around FileStorage, with a bundled JSON resource as fallback.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.dao.requests.interceptors.BaseRetrofitDAO;
import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.FileStorage;
import org.greenrobot.eventbus.EventBus;
import okhttp3.Headers;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.RestaurantsEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.RestaurantsListModel;
import pt.mcdonalds.android.dao.model.StoreModel;
import pt.mcdonalds.android.dao.service.RestaurantsService;

import retrofit2.Call;

public class RestaurantsDAO extends BaseRetrofitDAO<RestaurantsService> {

    /**
     * Static, so clearCache, loadRestaurantsList and the callbacks of every instance read and
     * write the same value.
     */
    public static String lastModified;

    public RestaurantsService restaurantsService;


    public RestaurantsDAO(Context context) {
        super(context);

        getApi();
    }

    /**
     * Clear cached last_modified timestamp
     */
    public static void clearCache(Context context) {
        if (context != null) {
            context.getSharedPreferences("shared_restaurants_list", Context.MODE_PRIVATE).edit()
                    .remove("LAST_MODIFIED_TIMESTAMP").apply();

            lastModified = null;
        }
    }

    /**
     * Fetch restaurants, reading the stored timestamp first when it is not in memory
     */
    public void fetchRestaurants(final String location, final int page) {

        // TextUtils.isEmpty treats null and empty alike, so either value sends the path through
        // the preferences read below.
        if (!TextUtils.isEmpty(lastModified)) {
            requestRestaurants(lastModified, location, page);

        } else {
            // The preferences read runs on AsyncTask's executor, and the request is then enqueued
            // from that thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    //get timestamp
                    Context context = contextRef.get();
                    String ifModifiedSince = null;
                    if (context != null) {
                        ifModifiedSince = context.getSharedPreferences("shared_restaurants_list", Context.MODE_PRIVATE).getString("LAST_MODIFIED_TIMESTAMP", null);
                    }

                    String output = "getIfModifiedTimestamp(" + context + ") ifModifiedSince(" + ifModifiedSince + ")";

                    //send request
                    lastModified = ifModifiedSince;
                    requestRestaurants(lastModified, location, page);
                }
            });
        }
    }

    /**
     * initCacheDir from the base class runs only when the service is first created, before the
     * service is built from getRetrofit.
     */
    public RestaurantsService getApi() {
        if (restaurantsService == null) {
            initCacheDir();
            restaurantsService = getRetrofit().create(RestaurantsService.class);
        }

        return restaurantsService;
    }

    /**
     * page is captured by the callback and echoed into each RestaurantsEvent.
     */
    public final void requestRestaurants(String lastModified, String location, final int page) {
        final Call<BaseResponse<RestaurantsListModel>> request = getApi().getRestaurants(lastModified, location, 1);
        request.enqueue(new BaseResponseApiCallback<RestaurantsListModel>() {
            // Left empty because the base class calls both overloads in turn, and the headers
            // variant does the work.
            @Override
            public void onSuccess(RestaurantsListModel data) {
            }

            @Override
            public void onSuccess(RestaurantsListModel data, Headers headers) {
                calls.remove(request);

                String output = "GetRestaurants Success >> " + data;

                Context context = contextRef.get();

                // save if-modified-since to use in following calls
                output = "saveIfModifiedTimestamp(" + context + ") headers(" + headers + ")";

                if (context != null && headers != null) {
                    // A reply without this header stores null, replacing the previous timestamp
                    // both in the preferences and in the static field.
                    String lastModified = headers.get("Last-Modified");

                    context.getSharedPreferences("shared_restaurants_list", Context.MODE_PRIVATE).edit()
                            .putString("LAST_MODIFIED_TIMESTAMP", lastModified)
                            .apply();
                    RestaurantsDAO.lastModified = lastModified;
                }

                EventBus.getDefault().post(new RestaurantsEvent(page, data != null ? data.getStores() : null));
            }


            // On a 304 no stores are sent; subscribers get the page and a not-modified flag.
            @Override
            public void onNotModified() {
                calls.remove(request);

                EventBus.getDefault().post(new RestaurantsEvent(page, true));
            }

            @Override
            public void onError(McDonaldsResponseError error) {
                calls.remove(request);

                String output = "GetRestaurants Failure >> " + error;

                EventBus.getDefault().post(new RestaurantsEvent(page, error));
            }
        });
        calls.add(request);
    }

    /**
     * Load stores list from disk
     *
     * @param rstr_file_id id of json file to load as fallback
     * @return restaurant list
     */
    public static List<StoreModel> loadRestaurantsList(Context context, int rstr_file_id) {
        // Read from disk if available
        List<StoreModel> result = (List<StoreModel>) FileStorage.loadObject(context, "restaurants_list");

        // Without a disk copy, the saved timestamp is overwritten with an empty value and the
        // static field is cleared, so the next fetch does not reuse the timestamp of the lost
        // copy.
        if (result == null) {
            String output = "deleteIfModifiedTimestamp(" + context + ")";
            context.getSharedPreferences("shared_restaurants_list", Context.MODE_PRIVATE).edit()
                    .putString("LAST_MODIFIED_TIMESTAMP", "")
                    .apply();

            lastModified = null;

            //not available so load the list from the json resource
            result = (List<StoreModel>) FileStorage.loadJsonResource(context, rstr_file_id, new TypeToken<List<StoreModel>>() {
            }.getType());
        } else {
            String output = "Load restaurants list: " + result.size();
        }

        return result;
    }

    /**
     * Saves restaurants list to disk
     *
     * @param restaurants List to save
     */
    public static void saveRestaurantsList(Context context, List<StoreModel> restaurants) {
        // restaurants must not be null, since its size is read before saving.
        final String output = "Save restaurants list: " + restaurants.size();
        FileStorage.saveObject(context, "restaurants_list", restaurants);
    }


}
