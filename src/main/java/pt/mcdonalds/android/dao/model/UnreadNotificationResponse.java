/*
 * Gson response wrapper that maps the JSON "notifications" object onto an UnreadNotificationsModel
 * and returns it as is.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

public class UnreadNotificationResponse {

    @SerializedName("notifications")
    public UnreadNotificationsModel unreadNotificationsInfo;

    public UnreadNotificationsModel getUnreadNotificationsInfo() {
        return unreadNotificationsInfo;
    }
}
