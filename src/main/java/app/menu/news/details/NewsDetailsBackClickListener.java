package app.menu.news.details;

import android.view.View;

import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;

/**
 * Helper that handles the click of the back button in the {@link NewsDetailsActivity}.
 */
public class NewsDetailsBackClickListener implements View.OnClickListener {
  public final NewsDetailsActivity activity;

  public NewsDetailsBackClickListener(NewsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Goes through onBackPressed so the button acts like the system back key.
    activity.onBackPressed();
  }
}
