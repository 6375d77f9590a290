package app.menu.news.details;

import androidx.core.widget.NestedScrollView;

import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;

/**
 * Scroll listener that locks the app bar of the {@link NewsDetailsActivity}
 * while the content is scrolled away from the top.
 */
public class NewsDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
  public final NewsDetailsActivity activity;

  public NewsDetailsScrollListener(NewsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX,
                int oldScrollY) {
    // The app bar stays locked at any offset other than 0 and unlocks only when the content is
    // back at the very top.
    activity.binding.scrollView.setLocked(scrollY != 0);
  }

}
