package app.menu.news.details;

import android.graphics.Bitmap;

import c.b.a.u.e.g_2;

import pt.mcdonalds.android.dao.model.ShareModel;
import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;

/**
 * Helper that handles the share image when is ready.
 */
public class NewsShareImageTarget extends g_2<Bitmap> {
  /**
   * Holds the activity and share data until the bitmap is ready.
   */
  public final NewsDetailsActivity activity;
  public final ShareModel shareModel;

  public NewsShareImageTarget(NewsDetailsActivity activity, int width, int height,
                              ShareModel shareModel) {
    // width and height are the requested bitmap size.
    super(width, height);
    this.activity = activity;
    this.shareModel = shareModel;
  }

  @Override
  public void onResourceReady(Bitmap resource, c.b.a.u.d.c_2<? super Bitmap> transition) {
    // Sharing starts only once the bitmap has loaded.
    NewsDetailsActivity.delegateShare(activity, shareModel, resource);
  }
}
