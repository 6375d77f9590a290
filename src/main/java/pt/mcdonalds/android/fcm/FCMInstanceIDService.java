/*
 * Sends each refreshed Firebase instance ID token to the backend: the new token and the stored
 * session access token go to the session service's device-token call, and DeviceTokenCallback
 * handles the reply asynchronously.
 */
package pt.mcdonalds.android.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.dao.DeviceTokenCallback;
import app.dao.SessionDAO;

public class FCMInstanceIDService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        String token = FirebaseInstanceId.getInstance().getToken();

        SessionDAO dao = new SessionDAO(this);

        dao.getSessionService().sendDeviceToken(SessionDAO.getAccessToken(dao.contextRef.get()),
                                                token)
                                                .enqueue(new DeviceTokenCallback(dao));
    }
}
