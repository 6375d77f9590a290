package app.menu.news.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.menu.notifications.DeepLinkRouter;

import pt.mcdonalds.android.dao.model.news.NewsContentModel;
import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;

/**
 * Helper that handles the click of the deep linking button in the {@link NewsDetailsActivity}.
 */
public class NewsDetailsDeepLinkClickListener implements View.OnClickListener {
  public final NewsDetailsActivity activity;

  public NewsDetailsDeepLinkClickListener(NewsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NewsContentModel news = activity.news;
    // Does nothing when the news or its scheme is missing or empty, or when the scheme is not
    // routed. Otherwise the activity finishes and returns the routed Intent as its result.
    if (news != null && !TextUtils.isEmpty(news.getScheme())) {
      // The router keeps only a weak reference, so the application context is set here, just
      // before routing.
      DeepLinkRouter.setContext(activity.getApplication());
      Uri uri = DeepLinkRouter.parseUri(activity.news.getScheme());
      Intent intent = DeepLinkRouter.intentForUri(uri);
      if (intent == null) {
        return;
      }
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}
