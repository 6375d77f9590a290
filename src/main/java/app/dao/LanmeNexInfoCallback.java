/*
 * Relays an info request from a LanmeNexDAO as an HtmlEvent. It extends ApiCallback over
 * BaseResponse<HtmlModel>, so it receives the wrapped response and unwraps getData() itself. Both
 * paths first remove the Call from the DAO's tracked list.
 */
package app.dao;

import app.network.callback.ApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.HtmlEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HtmlModel;

import retrofit2.Call;

public class LanmeNexInfoCallback extends ApiCallback<BaseResponse<HtmlModel>> {
    public final LanmeNexDAO dao;
    public final Call call;

    public LanmeNexInfoCallback(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(BaseResponse<HtmlModel> lanmeNexInfoResponseBaseResponse) {
        this.dao.calls.remove(this.call);
        String messageStart = "GetLanmeNexInfo Success >> ";
        String messageEnd = String.valueOf(lanmeNexInfoResponseBaseResponse);
        // getData() is cast to HtmlModel and posted as is, so a response with no data yields an
        // HtmlEvent holding null rather than an error event.
        EventBus.getDefault().post(new HtmlEvent((HtmlModel) lanmeNexInfoResponseBaseResponse.getData()));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        String messageStart = "GetLanmeNexInfo Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new HtmlEvent(mcDonaldsResponseError));
    }
}
