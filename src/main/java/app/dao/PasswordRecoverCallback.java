/*
 * Reports a password recovery request as a PasswordRecoverEvent carrying either the
 * SimpleResultModel or the error, without touching any DAO's call list or stored data.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.PasswordRecoverEvent;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

public class PasswordRecoverCallback extends BaseResponseApiCallback<SimpleResultModel> {

    public PasswordRecoverCallback(SessionDAO sessionDAO) {
    }

    @Override
    public void onSuccess(SimpleResultModel simpleResultModel) {
        // The result is passed on unchanged, including when it is null, so subscribers must handle
        // a null model.
        EventBus.getDefault().post(new PasswordRecoverEvent(simpleResultModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        EventBus.getDefault().post(new PasswordRecoverEvent(mcDonaldsResponseError));
    }
}
