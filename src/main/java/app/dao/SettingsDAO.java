/*
 * Loads the terms and conditions through a SettingsService built on first use and reports them as
 * an HtmlEvent, the same event type the other info requests post. requestSettings is the entry
 * point. The in-flight Call is added to the inherited calls list so cancelRequests can cancel it
 * through cancelCalls, and the callback removes it again once a result or error arrives.
 */
package app.dao;

import android.content.Context;

import app.network.callback.ApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.HtmlEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HtmlModel;
import pt.mcdonalds.android.dao.service.SettingsService;

import retrofit2.Call;

public class SettingsDAO extends BaseDAO<SettingsService> {
    public SettingsService settingsService;

    public SettingsDAO(Context context) {
        super(context);
    }

    public void requestSettings() {
        fetchTermsAndConditions();
    }

    public void cancelRequests() {
        cancelCalls();
    }

    public void fetchTermsAndConditions() {
        // The service is built on the first fetch and reused on later ones.
        if (this.settingsService == null) {
            this.settingsService = getRetrofit().create(SettingsService.class);
        }
        final Call<BaseResponse<HtmlModel>> call = this.settingsService.getTermsAndConditions(null);
        call.enqueue(new ApiCallback<BaseResponse<HtmlModel>>() {
            @Override
            public void onSuccess(BaseResponse<HtmlModel> termsAndConditionsResponse) {
                SettingsDAO.this.calls.remove(call);
                String messageStart = "GetTermsAndConditions Success >> ";
                String messageEnd = String.valueOf(termsAndConditionsResponse);
                // getData() is cast to HtmlModel and posted as is, so a response with no data
                // gives an HtmlEvent holding null instead of an error event.
                EventBus.getDefault().post(new HtmlEvent((HtmlModel) termsAndConditionsResponse.getData()));
            }

            @Override
            public void onError(McDonaldsResponseError mcDonaldsResponseError) {
                // Removal mirrors the success path, so a failed request does not stay in the list
                // that cancelRequests walks.
                SettingsDAO.this.calls.remove(call);
                String messageStart = "GetTermsAndConditions Failure >> ";
                String messageEnd = String.valueOf(mcDonaldsResponseError);
                EventBus.getDefault().post(new HtmlEvent(mcDonaldsResponseError));
            }
        });
        this.calls.add(call);
    }
}
