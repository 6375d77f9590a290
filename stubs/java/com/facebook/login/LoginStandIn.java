// Stands in for Facebook's login host (the Facebook app, or its web dialog in FacebookActivity),
// which cannot run here: LoginManager starts FacebookActivity for a result as on a device; a test
// takes that started intent, asks resultFor(intent) for the answer Facebook would send back (the
// stand-in user of GraphStandIn signed in, with the permissions asked for) and delivers it to the
// activity as its result (Robolectric's ShadowActivity.receiveResult, RESULT_OK). LoginManager
// then makes the token current and calls the app's FacebookCallback.onSuccess.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.internal.GraphStandIn;

import java.util.Date;

public final class LoginStandIn {

    private LoginStandIn() {
    }

    /** The result data for a started FacebookActivity login intent: the stand-in user signed in. */
    public static Intent resultFor(Intent loginIntent) {
        Bundle extras = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        String userId = GraphStandIn.getUser().optString("id");
        Date now = new Date();
        AccessToken token = new AccessToken("stand-in-token-" + userId, request.getApplicationId(), userId,
                request.getPermissions(), null, AccessTokenSource.WEB_VIEW,
                new Date(now.getTime() + 60L * 24 * 3600 * 1000), now, null);
        Intent data = new Intent();
        data.putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return data;
    }
}
