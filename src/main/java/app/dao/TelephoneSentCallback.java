/*
 * Reports a phone number submission as a TelephoneSentEvent, pairing the number given at
 * construction with the id from the MobileModel on success.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.TelephoneSentEvent;
import pt.mcdonalds.android.dao.model.MobileModel;

public class TelephoneSentCallback extends BaseResponseApiCallback<MobileModel> {
    public final String phone;

    public TelephoneSentCallback(SessionDAO sessionDAO, String phone) {
        this.phone = phone;
    }

    @Override
    public void onSuccess(MobileModel mobileModel) {
        EventBus.getDefault().post(new TelephoneSentEvent(this.phone, mobileModel.getId()));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        // The error event carries only the error, not the phone number.
        EventBus.getDefault().post(new TelephoneSentEvent(mcDonaldsResponseError));
    }
}
