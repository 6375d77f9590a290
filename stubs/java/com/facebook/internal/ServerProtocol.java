// Stands in for facebook-core's ServerProtocol (this class, replaced): the addresses of
// Facebook's servers. Here every Graph call (the SDK's own settings, gatekeepers and app events,
// and the app's `me` request) and every dialog goes to the in-process Graph stand-in
// (GraphStandIn, on the loopback interface), so the SDK runs without reaching any outside host.
package com.facebook.internal;

import android.os.Bundle;

import com.facebook.FacebookSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class ServerProtocol {

    public static final String DIALOG_PATH = "dialog/";
    public static final String DIALOG_PARAM_ACCESS_TOKEN = "access_token";
    public static final String DIALOG_PARAM_APP_ID = "app_id";
    public static final String DIALOG_PARAM_AUTH_TYPE = "auth_type";
    public static final String DIALOG_PARAM_CLIENT_ID = "client_id";
    public static final String DIALOG_PARAM_DISPLAY = "display";
    public static final String DIALOG_PARAM_DISPLAY_TOUCH = "touch";
    public static final String DIALOG_PARAM_E2E = "e2e";
    public static final String DIALOG_PARAM_LEGACY_OVERRIDE = "legacy_override";
    public static final String DIALOG_PARAM_REDIRECT_URI = "redirect_uri";
    public static final String DIALOG_PARAM_RESPONSE_TYPE = "response_type";
    public static final String DIALOG_PARAM_RETURN_SCOPES = "return_scopes";
    public static final String DIALOG_PARAM_SCOPE = "scope";
    public static final String DIALOG_PARAM_SSO_DEVICE = "sso";
    public static final String DIALOG_PARAM_DEFAULT_AUDIENCE = "default_audience";
    public static final String DIALOG_PARAM_SDK_VERSION = "sdk";
    public static final String DIALOG_PARAM_STATE = "state";
    public static final String DIALOG_REREQUEST_AUTH_TYPE = "rerequest";
    public static final String DIALOG_RESPONSE_TYPE_TOKEN_AND_SIGNED_REQUEST = "token,signed_request";
    public static final String DIALOG_RETURN_SCOPES_TRUE = "true";
    public static final String DIALOG_REDIRECT_URI = "fbconnect://success";
    public static final String DIALOG_REDIRECT_CHROME_OS_URI = "fbconnect://chrome_os_success";
    public static final String DIALOG_CANCEL_URI = "fbconnect://cancel";
    public static final String FALLBACK_DIALOG_PARAM_APP_ID = "app_id";
    public static final String FALLBACK_DIALOG_PARAM_BRIDGE_ARGS = "bridge_args";
    public static final String FALLBACK_DIALOG_PARAM_KEY_HASH = "android_key_hash";
    public static final String FALLBACK_DIALOG_PARAM_METHOD_ARGS = "method_args";
    public static final String FALLBACK_DIALOG_PARAM_METHOD_RESULTS = "method_results";
    public static final String FALLBACK_DIALOG_PARAM_VERSION = "version";
    public static final String FALLBACK_DIALOG_DISPLAY_VALUE_TOUCH = "touch";
    public static final String errorConnectionFailure = "CONNECTION_FAILURE";

    /** Error codes of a login attempt that the SDK treats as "try another way" and "cancelled". */
    public static final Collection<String> errorsProxyAuthDisabled =
            Collections.unmodifiableList(Arrays.asList("service_disabled", "AndroidAuthKillSwitchException"));
    public static final Collection<String> errorsUserCanceled =
            Collections.unmodifiableList(Arrays.asList("access_denied", "OAuthAccessDeniedException"));

    public ServerProtocol() {
    }

    /** Dialog URLs (https://<authority>/dialog/...) name the stand-in; nothing loads them here. */
    public static final String getDialogAuthority() {
        return "graph." + GraphStandIn.SCHEME + ".invalid";
    }

    public static final String getGraphUrlBase() {
        return GraphStandIn.urlBase();
    }

    public static final String getGraphVideoUrlBase() {
        return getGraphUrlBase();
    }

    public static final String getDefaultAPIVersion() {
        return "v3.2";
    }

    /** Parameters of a web dialog that stands in for a native one (sharing; the app shares otherwise). */
    public static Bundle getQueryParamsForPlatformActivityIntentWebFallback(String callId, int version, Bundle methodArgs) {
        Bundle params = new Bundle();
        params.putString(FALLBACK_DIALOG_PARAM_APP_ID, FacebookSdk.getApplicationId());
        params.putInt(FALLBACK_DIALOG_PARAM_VERSION, version);
        params.putString(DIALOG_PARAM_DISPLAY, FALLBACK_DIALOG_DISPLAY_VALUE_TOUCH);
        try {
            JSONObject bridge = new JSONObject().put("action_id", callId);
            JSONObject args = new JSONObject();
            if (methodArgs != null) {
                for (String key : methodArgs.keySet()) {
                    args.put(key, String.valueOf(methodArgs.get(key)));
                }
            }
            params.putString(FALLBACK_DIALOG_PARAM_BRIDGE_ARGS, bridge.toString());
            params.putString(FALLBACK_DIALOG_PARAM_METHOD_ARGS, args.toString());
        } catch (JSONException e) {
            return null;
        }
        return params;
    }
}
