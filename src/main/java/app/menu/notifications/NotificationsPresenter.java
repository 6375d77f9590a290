/*
 * Fetches notifications from the repository in pages of 10, and marks each one as read or unread
 * against the stored last-read timestamp before passing the batch to NotificationsFragment.
 * Replies arrive as NotificationsEvent on the main thread. That event clears the loading flag and
 * stores the paging data that loadNextPage uses. The first notification received is kept so that
 * saveLastReadTime can store its time.
 */
package app.menu.notifications;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import app.dao.NotificationsDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.NotificationsEvent;
import pt.mcdonalds.android.dao.model.NotificationModel;
import pt.mcdonalds.android.dao.model.Pagination;

public class NotificationsPresenter extends BasePresenter<NotificationsView> {
  public NotificationsDAO repository;

  // Used to persist the time the user reads the notifications.
  public NotificationModel lastReadNotification;

  public NotificationsPresenter(Context context) {
    super(context);
    // Notifications repository setup.
    repository = new NotificationsDAO(context);
  }

  @Override
  public void destroy() {
    super.destroy();
    // Clear asynchronous calls.
    repository.cancelCalls();
    // Avoid leaks.
    repository = null;
    lastReadNotification = null;
  }

  // Subscription.

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NotificationsEvent event) {
    setLoading(false);
    // Paging is stored before the error check, so even a failed reply updates getPagination.
    setPaging(event.paging);
    if (!event.isSuccess()) {
      handleError(event.getError());
      return;
    }
    List<NotificationModel> notifications = event.getNotifications();
    // An empty batch stops the view instead of showing rows. This covers both an empty first page
    // and an empty later page.
    if (notifications == null || notifications.isEmpty()) {
      view.stop();
      return;
    }
    // Last read notification.
    if (lastReadNotification == null) {
      lastReadNotification = notifications.get(0);
    }
    for (NotificationModel notification : notifications) {
      if (notification.isRead()) continue;
      boolean isRead = false;
      Context context = getContext();
      if (context != null) {
        long lastReadTime = repository.getLastReadTimestamp(context);
        Calendar lastReadDate = GregorianCalendar.getInstance();
        lastReadDate.setTimeInMillis(lastReadTime);
        Calendar notificationDate = GregorianCalendar.getInstance();
        notificationDate.setTimeInMillis(notification.getDateInMilli());
        // A notification counts as read if its time is at or before the stored time. With a stored
        // time of 5000 ms, an item at 4000 ms is read and one at 6000 ms is unread. Items already
        // flagged as read are skipped.
        isRead = notificationDate.compareTo(lastReadDate) <= 0;
      }
      notification.setRead(isRead);
    }
    NotificationsFragment view = (NotificationsFragment) this.view;
    view.showNotifications(notifications);
  }

  public void loadNextPage() {
    setLoading(true);
    // With no next page, the view's reload removes the scroll listener, which ends the paging.
    if (getPagination().hasNext()) {
      NotificationsDAO repository = this.repository;
      String accessToken = SessionDAO.getAccessToken(getContext());
      int page = getPagination().getCurrentPage() + 1;
      repository.getApi().getNotifications(accessToken, page, 10)
          .enqueue(repository.notificationsCallback);
    } else {
      view.reload();
    }
  }

  public void loadFirstPage() {
    setLoading(true);
    NotificationsDAO repository = this.repository;
    String accessToken = SessionDAO.getAccessToken(getContext());
    // Always asks for page 1 with 10 items, and the reply comes back through
    // notificationsCallback.
    repository.getApi().getNotifications(accessToken, 1, 10)
        .enqueue(repository.notificationsCallback);
  }

  public Pagination getPagination() {
    return (Pagination) paging;
  }

  public void saveLastReadTime() {
    Context context = getContext();
    if (context != null) {
      NotificationsDAO repository = this.repository;
      // Set last read time from the latest displayed notification.
      long lastReadTime = lastReadNotification != null ? lastReadNotification.getDateInMilli() : 0L;
      // Stored under "last_notification_read" in the repository's preferences. When no
      // notification was received, 0 is stored.
      context.getSharedPreferences(repository.getSettings().prefsName, Context.MODE_PRIVATE)
          .edit().putLong("last_notification_read", lastReadTime).apply();
    }
  }

}
