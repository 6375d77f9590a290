/*
 * Debounces toolbar menu clicks per item with a one-second window and handles the notification
 * item itself. It resets the news fragment's loaded flag, re-inflates the news menu and opens
 * NotificationsActivity for a result.
 */
package app.ui.debounce;

import androidx.fragment.app.FragmentActivity;

import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Map;
import java.util.WeakHashMap;

import app.menu.news.NewsMenuListener;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.news.notifications.NotificationsActivity;

public abstract class DebouncedMenuItemListener implements Toolbar.OnMenuItemClickListener {

  public final long debounceInterval = 1000;

  public Map<MenuItem, Long> lastClickTimes = new WeakHashMap<>();

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    final Long lastClickTime = lastClickTimes.get(item);

    final long now = SystemClock.uptimeMillis();

    // Suppressed clicks still refresh the stored time, so rapid repeated taps keep extending the
    // window.
    lastClickTimes.put(item, now);

    if (lastClickTime == null || now - lastClickTime > debounceInterval) {
      // Subclasses must be NewsMenuListener, since any other subclass fails this cast.
      final NewsMenuListener newsListener = (NewsMenuListener) this;
      final FragmentActivity activity = newsListener.fragment.getActivity();
      // Only the notification item is handled, and only while the fragment is attached to an
      // activity.
      if ((item.getItemId() == R.id.action_notification) && (activity != null)) {
        newsListener.fragment.loaded = false;
        newsListener.fragment.setupToolbarMenu(R.menu.news);

        // Request code 1 identifies this result when it returns to the fragment.
        AppUtils.navigateForResultFromFragment(
                newsListener.fragment, NotificationsActivity.class, null, 1);
      }
    }
    // The click is always reported as consumed, including suppressed and unhandled items.
    return true;
  }
}
