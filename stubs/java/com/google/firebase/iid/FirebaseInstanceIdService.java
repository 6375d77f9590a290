// Stands in for firebase-iid's FirebaseInstanceIdService (removed from every served firebase-iid;
// the app extends it): a service that, when the instance-id token changes (the intent action
// "com.google.firebase.INSTANCE_ID_EVENT" or a start with no intent), calls onTokenRefresh so the
// app can read FirebaseInstanceId.getInstance().getToken() and send it to its backend.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
