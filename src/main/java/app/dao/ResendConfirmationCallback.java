/*
 * Reports a resend-confirmation request as a ResendConfirmationEvent carrying the
 * SimpleResultModel or the error, with no call tracking or storage.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ResendConfirmationEvent;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

public class ResendConfirmationCallback extends BaseResponseApiCallback<SimpleResultModel> {

    public ResendConfirmationCallback(LanmeNexDAO lanmeNexDAO) {
    }

    @Override
    public void onSuccess(SimpleResultModel resultModel) {
        // The model is forwarded unchanged, null included.
        EventBus.getDefault().post(new ResendConfirmationEvent(resultModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        EventBus.getDefault().post(new ResendConfirmationEvent(mcDonaldsResponseError));
    }

}
