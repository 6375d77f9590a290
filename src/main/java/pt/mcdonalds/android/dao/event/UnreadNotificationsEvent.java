/*
 * Signals whether unread notifications exist, or carries an error type instead.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.ErrorType;

public class UnreadNotificationsEvent extends BaseEvent {

    public boolean unreadNotificationIsAvailable;

    /**
     * The flag keeps its default false on this path, so the getter reports no unread
     * notifications.
     */
    public UnreadNotificationsEvent(ErrorType errorType) {
        super(errorType);
    }

    public UnreadNotificationsEvent(boolean unreadNotificationIsAvailable) {
        super();
        this.unreadNotificationIsAvailable = unreadNotificationIsAvailable;
    }

    public boolean isUnreadNotificationAvailable() {
        return unreadNotificationIsAvailable;
    }
}
