/*
 * Holds the session API service and static helpers for the access token, which sits in a secure
 * preference store under session_access_token. getAuthToken, getSessionToken and getToken all
 * return getAccessToken, and hasAccessToken tests it for emptiness. deleteAccount and logout
 * enqueue their requests and turn the QR shortcut off straight away, before any reply arrives.
 * Only deleteAccount reports its result, as a SimpleMessageEvent tagged delete_account.
 * isNotificationEnabled picks its check by Android version.
 */
package app.dao;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.iid.FirebaseInstanceId;

import pt.mcdonalds.R;
import pt.mcdonalds.android.McDonaldsApplication;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.SimpleMessageEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;
import pt.mcdonalds.android.dao.model.SimpleResultModel;
import pt.mcdonalds.android.dao.service.SessionService;

import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.AppUtils;
import app.social.facebook.PrefsHelper;

import retrofit2.Call;

public class SessionDAO extends BaseDAO<SessionService> {

    /**
     * Created by getSessionService, which the constructor calls; getApi, getService and
     * getApiService all return this same instance.
     */
    public SessionService sessionService;

    /**
     * Static, so one helper is shared by every SessionDAO; it is created on first need by
     * getSessionTempData or isNotificationEnabled.
     */
    public static PrefsHelper sessionTempData;

    public SessionDAO(Context context) {
        super(context);
        getSessionService();
    }

    public SessionService getSessionService() {
        if (sessionService == null) {
            sessionService = getRetrofit().create(SessionService.class);
        }
        return sessionService;
    }

    public SessionService getApi() {
        return getSessionService();
    }

    public SessionService getService() {
        return getSessionService();
    }

    public SessionService getApiService() {
        return getSessionService();
    }

    /**
     * Same as calling the constructor, so the session service is already built when it returns.
     */
    public static SessionDAO init(Context context) {
        return new SessionDAO(context);
    }

    /**
     * Returns the same value as getDeviceId: the Firebase instance token, which can be null before
     * Firebase has issued one.
     */
    public String getSessionId() {
        return getDeviceId();
    }

    public String getDeviceId() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * The token lives in the store from getSecurePreferences for this device identifier. A null context
     * makes save and clear do nothing, and makes get return null.
     */
    public static void saveAccessToken(Context context, String accessToken) {
        // The two arguments to getSecurePreferences must match across save, clear and get, or the
        // token would be written to one store and read from another.
        if (context != null) {
            McDonaldsApplication.getInstance(context)
                    .getSecurePreferences(AppUtils.getDeviceIdentifier(context), "teal_narwall")
                    .edit()
                    .putString("session_access_token", accessToken)
                    .apply();
        }
    }

    /**
     * Removes only the token key; other entries in that secure store stay.
     */
    public static void clearAccessToken(Context context) {
        if (context != null) {
            McDonaldsApplication.getInstance(context)
                    .getSecurePreferences(AppUtils.getDeviceIdentifier(context), "teal_narwall")
                    .edit()
                    .remove("session_access_token")
                    .apply();
        }
    }

    public static String getAccessToken(Context context) {
        if (context != null) {
            return McDonaldsApplication.getInstance(context)
                    .getSecurePreferences(AppUtils.getDeviceIdentifier(context), "teal_narwall")
                    .getString("session_access_token", null);
        }
        return null;
    }

    public static String getAuthToken(Context context) {
        return getAccessToken(context);
    }

    public static String getSessionToken(Context context) {
        return getAccessToken(context);
    }

    public static String getToken(Context context) {
        return getAccessToken(context);
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so a saved empty token counts as
     * absent.
     */
    public static boolean hasAccessToken(Context context) {
        return !TextUtils.isEmpty(getAccessToken(context));
    }

    /**
     * Lazily creates the shared helper named session_temp_data; later calls return that same
     * static instance.
     */
    public static PrefsHelper getSessionTempData() {

        if (sessionTempData == null) {
            sessionTempData = new PrefsHelper("session_temp_data");
        }

        return sessionTempData;
    }

    /**
     * Tries the checks newest first. On API 26 and up, the app's channel importance decides. When
     * AppUtils.isKitKat() holds, the system app-level switch decides. Otherwise the
     * session_notification_enabled flag decides, defaulting to true. Example: a channel set to
     * IMPORTANCE_NONE gives false, and a null NotificationManager leaves the initial false.
     */
    public boolean isNotificationEnabled() {
        Context context = contextRef.get();
        boolean isEnabled = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id needs Android 8.0 (Api Level 26)
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel channel = notificationManager.getNotificationChannel(context.getString(R.string.notification_channel_id));
                isEnabled = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }

        } else if (AppUtils.isKitKat()) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            isEnabled = notificationManagerCompat.areNotificationsEnabled();

        } else {
            if (sessionTempData == null) {
                sessionTempData = new PrefsHelper("session_temp_data");
            }
            // Reads the preferences file named by the helper's prefsName, the same helper
            // getSessionTempData creates.
            SharedPreferences sp = context.getSharedPreferences(sessionTempData.prefsName, Context.MODE_PRIVATE);
            isEnabled = sp.getBoolean("session_notification_enabled", true); // default true
        }

        return isEnabled;
    }

    /**
     * The reply arrives later through the callback, while the QR shortcut is disabled straight
     * after enqueueing, whatever the server answers.
     */
    public void deleteAccount(final String password) {

        // Create the call
        Call<BaseResponse<SimpleMessageModel>> call = getSessionService().deleteAccount(password);
        // Enqueue the call
        call.enqueue(new BaseResponseApiCallback<SimpleMessageModel>() {

            @Override
            public void onSuccess(SimpleMessageModel response) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessageEvent(response, "delete_account"));

            }

            @Override
            public void onError(McDonaldsResponseError error) {
                // COULD NOT DELETE ACCOUNT ON SERVER SIDE, BUT WE NEED TO FOLLOW THROUGH!!!
                if (!error.isEmpty()) {
                    String message = "Account delete has failed for some reason but we will assume success in client side!\nError Type: " + error.getErrorType();
                }
                // Posted with a null model even for an empty error, so the delete_account flow
                // gets an event in either case.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SimpleMessageEvent(null, error, "delete_account"));

            }

        });

        // DISABLE QR SHORTCUT
        AppUtils.setQrShortcutEnabled(contextRef.get(), "qrcode", false);

    }

    /**
     * Neither outcome posts an event, and the stored access token is left as is; only the QR
     * shortcut is turned off, right after enqueueing.
     */
    public void logout(final String password) {

        // Create the call
        Call<BaseResponse<SimpleResultModel>> call = getSessionService().logout(password);
        // Enqueue the call
        call.enqueue(new BaseResponseApiCallback<SimpleResultModel>() {

            @Override
            public void onSuccess(SimpleResultModel response) {
            }

            @Override
            public void onError(McDonaldsResponseError error) {
                // COULD NOT LOG OUT ON SERVER SIDE, BUT WE NEED TO FOLLOW THROUGH!!!
                if (!error.isEmpty()) {
                    String message = "Logging out has failed for some reason but we will assume success in client side!\nError Type: " + error.getErrorType();
                }

            }

        });

        // DISABLE QR SHORTCUT
        AppUtils.setQrShortcutEnabled(contextRef.get(), "qrcode", false);

    }
}
