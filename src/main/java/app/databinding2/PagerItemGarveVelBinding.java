/*
 * Base binding for a pager card with a checkable image button, a picture and two text views.
 * inflate creates it from its layout resource using the default binding component, and the
 * constructor stores each view in a field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CheckableImageButton;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PagerItemGarveVelBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckableImageButton check;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TPFontableTextView name;

  @NonNull
  public final TPFontableTextView counter;

  public PagerItemGarveVelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CheckableImageButton checkButton, TPFontableTextView title,
      TPFontableTextView subtitle, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.check = checkButton;
    // The mapping is by position: the title argument becomes counter and subtitle becomes name, so
    // the counter view must be passed before the name view.
    this.counter = title;
    this.name = subtitle;
    this.picture = image;
  }

  @NonNull
  public static PagerItemGarveVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PagerItemGarveVelBinding>inflateInternal(inflater, R.layout.pager_item_happy_meal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
