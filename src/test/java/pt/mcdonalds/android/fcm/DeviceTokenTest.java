/*
 * With a user logged in, the instance-id service is started with the token-refresh action, as
 * Android would start it. The test then waits until the backend account for that phone lists at
 * least one device token.
 */
package pt.mcdonalds.android.fcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.account.LoggedIn;

/** Job 30: a new instance-id token reaches the backend for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest extends BackendTest {

    @Test
    public void refreshedTokenIsSentToTheBackend() throws Exception {
        LoggedIn.as(backend, "912000301", "Rita Token");
        Intent event = new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH);
        Robolectric.buildService(FCMInstanceIDService.class, event).create().startCommand(0, 1);
        waitFor(() -> !backend.state().byPhone("912000301").deviceTokens.isEmpty());
    }
}
