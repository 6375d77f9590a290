/*
 * Republishes the account-port result on the default EventBus as a SimpleMessageEvent tagged
 * "port_account". On success the event holds the server model; on failure it holds a null model
 * and the error.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.SimpleMessageEvent;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;

import app.network.callback.BaseResponseApiCallback;

public class PortAccountCallback extends BaseResponseApiCallback<SimpleMessageModel> {

    public PortAccountCallback(SessionDAO dao) {
    }

    @Override
    public void onSuccess(SimpleMessageModel response) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessageEvent(response, "port_account"));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        if (!error.isEmpty()) {
            String message = "Account port has failed for some reason but we will assume success in client side!\nError Type: " + error.getErrorType();
        }
        // Posted even when the error is empty, so the port_account flow gets an event in either
        // case.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessageEvent(null, error, "port_account"));
    }

}
