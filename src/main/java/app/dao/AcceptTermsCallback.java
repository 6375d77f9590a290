/*
 * Republishes the accept-terms result on the default EventBus as a SimpleMessageEvent tagged
 * "accept_terms", so subscribers can tell it apart from other simple-message results. Success
 * carries the server model; failure carries a null model plus the error.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.SimpleMessageEvent;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;

import app.network.callback.BaseResponseApiCallback;

public class AcceptTermsCallback extends BaseResponseApiCallback<SimpleMessageModel> {

    public AcceptTermsCallback(SessionDAO dao) {
    }

    @Override
    public void onSuccess(SimpleMessageModel response) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessageEvent(response, "accept_terms"));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        // COULD NOT ACCEPT TERMS ON SERVER SIDE, BUT WE NEED TO FOLLOW THROUGH!!!
        if (!error.isEmpty()) {
            String message = "Accept Terms has failed for some reason but we will assume success in client side!\nError Type: " + error.getErrorType();
        }
        // Posted whether or not the error is empty, so an event reaches the accept-terms flow even
        // when the server rejected the request.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessageEvent(null, error, "accept_terms"));
    }
}
