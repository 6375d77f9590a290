/*
 * Glide target that receives the share image, loaded at the width and height given to the
 * constructor, and hands it to the activity's shareNews together with the ShareModel. The activity
 * is called whether the load succeeds or fails.
 */
package app.menu.news.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import pt.mcdonalds.android.dao.model.ShareModel;
import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;

/**
 * Helper that handles the share image when is ready.
 */
public class NewsShareImageTarget extends SimpleTarget<Bitmap> {
  public final NewsDetailsActivity activity;
  public final ShareModel shareModel;

  public NewsShareImageTarget(NewsDetailsActivity activity, int width, int height,
                              ShareModel shareModel) {
    super(width, height);
    this.activity = activity;
    this.shareModel = shareModel;
  }

  @Override
  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
    activity.shareNews(shareModel, resource);
  }

  @Override
  public void onLoadFailed(Exception e, Drawable errorDrawable) {
    // On a failed load, null is passed in place of the bitmap, so shareNews runs with the same
    // ShareModel either way.
    activity.shareNews(shareModel, null);
  }
}
