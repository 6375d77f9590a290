/*
 * Reports a points transfer started by a LanmeNexDAO as a PointsTransferEvent; each path first
 * removes the Call from the DAO's tracked list.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.PointsTransferEvent;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

import retrofit2.Call;

public class PointsTransferCallback extends BaseResponseApiCallback<SimpleResultModel> {
    public final LanmeNexDAO dao;
    public final Call call;

    public PointsTransferCallback(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(SimpleResultModel simpleResultModel) {
        this.dao.calls.remove(this.call);
        String messageStart = "Points transfer Success >> ";
        String messageEnd = String.valueOf(simpleResultModel);
        // Success posts an event with no payload and the SimpleResultModel is not handed on, so a
        // non-error event is itself the signal that the transfer went through.
        EventBus.getDefault().post(new PointsTransferEvent());
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        String messageStart = "Points transfer Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new PointsTransferEvent(mcDonaldsResponseError));
    }
}
