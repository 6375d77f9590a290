/*
 * Base click listener that passes a click to onDebouncedClick only when more than one second has
 * passed since the previous click on the same view.
 */
package app.ui.debounce;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {

  public final long debounceInterval = 1000;

  /**
   * Weak keys let views that are no longer referenced drop out of the map.
   */
  public Map<View, Long> lastClickTimes = new WeakHashMap<>();

  public abstract void onDebouncedClick(View view);

  @Override
  public void onClick(View view) {
    final Long lastClickTime = lastClickTimes.get(view);

    final long now = SystemClock.uptimeMillis();

    // The time is stored even for suppressed clicks, so taps at 0, 600 and 1200 ms fire only once,
    // since each gap is 600 ms.
    lastClickTimes.put(view, now);

    if (lastClickTime == null || now - lastClickTime > debounceInterval) {
      onDebouncedClick(view);
    }
  }
}
