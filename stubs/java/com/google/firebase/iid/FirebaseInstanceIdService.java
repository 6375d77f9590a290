// Stands in for firebase-iid's FirebaseInstanceIdService (removed from every served firebase-iid;
// the app extends it): a service that, when the instance-id token changes (the intent action
// "com.google.firebase.INSTANCE_ID_EVENT", or a start with no intent), makes sure the token is
// there (FirebaseInstanceId.getInstanceId(); the token comes from the instance-id host stand-in,
// zzao) and then calls onTokenRefresh, where FirebaseInstanceId.getInstance().getToken() gives it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FirebaseInstanceIdService extends Service {

    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && !ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        if (instanceId == null) {
            onTokenRefresh();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        instanceId.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                onTokenRefresh();
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
