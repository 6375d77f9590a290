/*
 * Holds two reusable Retrofit callbacks for notification requests and a NotificationsService built
 * on first use. The list callback unwraps the paginated items and their pagination into a
 * NotificationsEvent. The unread callback reduces its response to a single boolean in an
 * UnreadNotificationsEvent. getLastReadTimestamp reads a stored long from the preferences file
 * whose name comes from a PrefsHelper created on first use.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.PrefsHelper;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.NotificationsEvent;
import pt.mcdonalds.android.dao.event.UnreadNotificationsEvent;
import pt.mcdonalds.android.dao.model.BaseNotificationResponse;
import pt.mcdonalds.android.dao.model.NotificationModel;
import pt.mcdonalds.android.dao.model.Pagination;
import pt.mcdonalds.android.dao.model.UnreadNotificationResponse;
import pt.mcdonalds.android.dao.service.NotificationsService;

public class NotificationsDAO extends BaseDAO<NotificationsService> {

    /**
     * Created on the first getApi call; the constructor makes that call.
     */
    public NotificationsService notificationsService;

    /**
     * A single shared instance serves every request it is passed to, so it keeps no per-request
     * state and never touches the calls collection.
     */
    public BaseResponseApiCallback<BaseNotificationResponse<List<NotificationModel>>> notificationsCallback = new BaseResponseApiCallback<BaseNotificationResponse<List<NotificationModel>>>() {
        @Override
        public void onSuccess(BaseNotificationResponse<List<NotificationModel>> data) {

            // The success event is built only when NotificationsEvent has a subscriber. Errors below
            // are sent without that check.
            if (EventBus.getDefault().hasSubscriberForEvent(NotificationsEvent.class)) {
                // The response nests its list: getItems returns a page object that holds both the
                // items and the pagination.
                List<NotificationModel> notifications = data.getItems().getItems();
                Pagination pagination = data.getItems().getPagination();
                EventBus.getDefault().post(new NotificationsEvent(notifications, pagination));
            }
        }

        @Override
        public void onError(McDonaldsResponseError error) {
            EventBus.getDefault().post(new NotificationsEvent(error));
        }
    };

    public BaseResponseApiCallback<UnreadNotificationResponse> unreadNotificationsCallback = new BaseResponseApiCallback<UnreadNotificationResponse>() {
        @Override
        public void onSuccess(UnreadNotificationResponse data) {

            if (EventBus.getDefault().hasSubscriberForEvent(UnreadNotificationsEvent.class)) {
                EventBus.getDefault().post(new UnreadNotificationsEvent(data.getUnreadNotificationsInfo().isUnreadNotificationAvailable()));
            }
        }

        @Override
        public void onError(McDonaldsResponseError error) {
            // Only the error type is forwarded, so subscribers do not receive any other details
            // the full error carries.
            EventBus.getDefault().post(new UnreadNotificationsEvent(error.getErrorType()));
        }
    };

    public PrefsHelper prefsName;

    public NotificationsDAO(Context context) {
        super(context);

        getApi();
    }


    public NotificationsService getApi() {
        if (notificationsService == null) {
            notificationsService = getRetrofit().create(NotificationsService.class);
        }
        return notificationsService;
    }

    /**
     * Returns 0 when no read time has been stored. The preferences are opened through the context
     * passed in, not through the DAO's own context reference.
     */
    public long getLastReadTimestamp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getSettings().prefsName, Context.MODE_PRIVATE);
        return sharedPreferences.getLong("last_notification_read", 0);
    }

    /**
     * The helper is created with "notifications" on the first call, and its prefsName field names
     * the preferences file used above.
     */
    public final PrefsHelper getSettings() {
        if (prefsName == null) {
            prefsName = new PrefsHelper("notifications");
        }

        return prefsName;
    }
}
