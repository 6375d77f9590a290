package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.RemovePrizeHistoryItemEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

import app.network.callback.ApiCallback;

/**
 * Keeps the item so both outcomes name it. Success sends the item, and failure sends the error
 * together with that same item. It extends ApiCallback rather than BaseResponseApiCallback.
 */
public class RemovePrizeHistoryCallback extends ApiCallback<BaseResponse<SimpleResultModel>> {

    public final PrizeHistoryModel prizeHistoryItem;

    public RemovePrizeHistoryCallback(LanmeNexDAO dao, PrizeHistoryModel item) {
        super();

        this.prizeHistoryItem = item;
    }

    @Override
    public void onSuccess(BaseResponse<SimpleResultModel> response) {
        String message = "Removed Prize from History Success >> " + response;
        org.greenrobot.eventbus.EventBus.getDefault().post(new RemovePrizeHistoryItemEvent(prizeHistoryItem));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        String message = "Removed Prize from History Failure >> " + error;
        org.greenrobot.eventbus.EventBus.getDefault().post(new RemovePrizeHistoryItemEvent(error, prizeHistoryItem));
    }
}
