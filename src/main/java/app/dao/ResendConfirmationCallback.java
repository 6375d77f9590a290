package app.dao;

import app.network.callback.ApiCallback2;
import lib.eventbus.AppEventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ResendConfirmationEvent;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

/**
 * Forwards either outcome of a confirmation resend as a ResendConfirmationEvent. It holds no call
 * to untrack.
 */
public class ResendConfirmationCallback extends ApiCallback2<SimpleResultModel> {

    public ResendConfirmationCallback(LanmeNexDAO lanmeNexDAO) {
    }

    @Override
    public void onSuccess(SimpleResultModel resultModel) {
        AppEventBus.getDefault().post(new ResendConfirmationEvent(resultModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        AppEventBus.getDefault().post(new ResendConfirmationEvent(mcDonaldsResponseError));
    }

}
