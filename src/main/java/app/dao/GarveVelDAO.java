/*
 * Fetches the active GarveVel from GarveVelService through a conditional request and reports
 * success, not-modified and errors on the default EventBus. The Last-Modified header of a
 * successful reply is kept both in the shared_happy_meal_list preferences and in the lastModified
 * field, and that field is sent with the next fetch. clearCache removes both copies. Each request
 * is added to the calls collection after it is enqueued and removed again when its callback
 * finishes. hasGarveVelCampaign reads a separate preferences file and does not touch the request
 * state.
 */
package app.dao;

import android.content.Context;
import android.text.TextUtils;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import okhttp3.Headers;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.GarveVelEvent;
import pt.mcdonalds.android.dao.model.BaseGarveVelResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.service.GarveVelService;

import retrofit2.Call;

public class GarveVelDAO extends BaseDAO<GarveVelService> {

    /**
     * Created on the first getGarveVelService call, and the constructor makes that call, so the
     * service exists before the first fetch.
     */
    public GarveVelService garveVelService;

    /**
     * Timestamp sent with the next fetch; it is null when cleared or never set, and
     * GarveVelRefreshTask loads it from preferences just before fetching.
     */
    public String lastModified;

    public GarveVelDAO(Context context) {
        super(context);

        getGarveVelService();
    }

    /**
     * Fetch the currently active happy meal
     */
    public void fetchActiveGarveVel(boolean forceRefresh, boolean allowCached) {
        // The two booleans are sent as 1 or 0, and the -1 argument is passed through unchanged.
        final Call<BaseResponse<BaseGarveVelResponse>> request = getGarveVelService().
                getGarveVel(lastModified, -1, forceRefresh ? 1 : 0, allowCached ? 1 : 0);
        request.enqueue(new BaseResponseApiCallback<BaseGarveVelResponse>() {
            // Left empty because the base callback calls both onSuccess overloads in turn, and all
            // the work is done in the headers variant below.
            @Override
            public void onSuccess(BaseGarveVelResponse data) {
            }

            @Override
            public void onSuccess(BaseGarveVelResponse data, Headers headers) {
                EventBus.getDefault().post(new GarveVelEvent(data.getGarveVel()));

                String output = "GetActiveGarveVel Success >> " + data;

                Context context = contextRef.get();

                // save if-modified-since to use in following calls
                if (context != null && headers != null) {
                    // A reply without this header gives null, which is then stored and copied to
                    // the field, replacing the old timestamp.
                    String lastModified = headers.get("Last-Modified");

                    context.getSharedPreferences("shared_happy_meal_list", Context.MODE_PRIVATE).edit()
                            .putString("LAST_MODIFIED_TIMESTAMP", lastModified)
                            .apply();
                    GarveVelDAO.this.lastModified = lastModified;
                }

                calls.remove(request);
            }


            // Reached on a 304 reply; the event carries only a not-modified flag, and the saved
            // timestamp stays as it was.
            @Override
            public void onNotModified() {
                EventBus.getDefault().post(new GarveVelEvent(true));

                calls.remove(request);
            }

            @Override
            public void onError(McDonaldsResponseError error) {
                EventBus.getDefault().post(new GarveVelEvent(error));

                String output = "GetActiveGarveVel Failure >> " + error;
                calls.remove(request);
            }
        });
        calls.add(request);
    }

    /**
     * Clear cached last_modified timestamp
     */
    public void clearCache() {
        Context context = contextRef.get();

        // With no context nothing is cleared, not even the in-memory field.
        if (context != null) {
            context.getSharedPreferences("shared_happy_meal_list", Context.MODE_PRIVATE).edit()
                    .remove("LAST_MODIFIED_TIMESTAMP").apply();

            lastModified = null;
        }
    }

    public GarveVelService getGarveVelService() {
        if (garveVelService == null) {
            garveVelService = getRetrofit().create(GarveVelService.class);
        }

        return garveVelService;
    }

    /**
     * Check if there is an available Happy Meal
     *
     * @return true if a Happy Meal campaign id is stored, false otherwise
     */
    public boolean hasGarveVelCampaign() {
        Context context = contextRef.get();
        if (context == null) {
            return false;
        } else {
            // Returns false when the context is gone or when the stored id is null or empty, since
            // TextUtils.isEmpty treats both alike.
            String hmCampaignId = context.getSharedPreferences("happy_meal", Context.MODE_PRIVATE).getString("hm_campaign_id", null);
            return !TextUtils.isEmpty(hmCampaignId);
        }
    }
}
