/*
 * Base binding for a voucher pager page. It keeps a card, a cover image, and title, expiration
 * date, description and action button text views, plus the root view. inflate builds the page from
 * its layout resource with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PagerFragmentItemVouchersBinding extends ViewDataBinding {
  @NonNull
  public final TPFontableTextView actionButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final TPFontableTextView description;

  @NonNull
  public final TPFontableTextView expirationDate;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TPFontableTextView title;

  public final View root;

  public PagerFragmentItemVouchersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TPFontableTextView button, CardView card, TPFontableTextView description,
      TPFontableTextView expiration, ImageView image, RelativeLayout texts,
      TPFontableTextView title) {
    // Arguments arrive as button, card, description, expiration, image, texts, title, and
    // subclasses must pass them in that sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = button;
    this.card = card;
    this.description = description;
    this.expirationDate = expiration;
    this.coverImage = image;
    this.title = title;
    this.root = _root;
  }

  @NonNull
  public static PagerFragmentItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PagerFragmentItemVouchersBinding>inflateInternal(inflater, R.layout.pager_fragment_item_vouchers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
