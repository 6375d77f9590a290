/*
 * Receives the result of sending the device token and drops it: neither outcome posts an event or
 * changes any stored state, so no caller learns whether the upload worked.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.SessionModel;

import app.network.callback.BaseResponseApiCallback;

public class DeviceTokenCallback extends BaseResponseApiCallback<SessionModel> {

    public DeviceTokenCallback(SessionDAO dao) {
    }

    @Override
    public void onSuccess(SessionModel response) {
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        // NO NEED TO DO ANYTHING
        if (!error.isEmpty()) {
            String message = "Device token sent failed due " + error.getErrorMessage();
        }
    }

}
