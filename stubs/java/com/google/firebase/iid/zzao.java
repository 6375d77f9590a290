// Stands in for firebase-iid's channel to the instance-id host (this class, replaced): on a
// device it sends each token request to Play services, which asks Google's servers. Here it
// answers itself: a token request (appid = the instance id, sender, scope) gets a token of its
// own, "<instance id>:stand-in-<hash of sender and scope>", the same on every request; a delete
// request is answered as done. FirebaseInstanceId keeps and hands out the token as usual.
package com.google.firebase.iid;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.io.IOException;

final class zzao {

    zzao(Context context, zzai metadata) {
    }

    /** The host's reply to a request bundle. */
    final Bundle zza(Bundle request) throws IOException {
        Bundle reply = new Bundle();
        String instanceId = request.getString("appid");
        if ("1".equals(request.getString("delete"))) {
            reply.putString("unregistered", instanceId);
            return reply;
        }
        if (instanceId == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String key = request.getString("sender") + "|" + request.getString("scope");
        reply.putString("registration_id", instanceId + ":stand-in-" + Integer.toHexString(key.hashCode()));
        return reply;
    }

    /** Replies from Play services arrive here on a device; the stand-in sends none. */
    static void zza(zzao channel, Message reply) {
    }
}
