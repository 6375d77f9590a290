/*
 * Holds the views of a content item: an included points binding kept as bottomStatus, a cover
 * image and two text views. The constructor stores them and registers the included binding as
 * contained.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PointsItemBaseBinding bottomStatus;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TPFontableTextView title;

  @NonNull
  public final TPFontableTextView dates;

  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PointsItemBaseBinding pointsItem, TPFontableTextView title, TPFontableTextView subtitle,
      ImageView icon, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStatus = pointsItem;
    setContainedBinding(this.bottomStatus);;
    // The title argument is stored in dates and subtitle in title, so callers pass the date view
    // second and the title view third.
    this.dates = title;
    this.title = subtitle;
    this.cover = icon;
  }
}
