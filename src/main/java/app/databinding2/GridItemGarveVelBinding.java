/*
 * Binding for a grid item with a picture, a check-mark image and a name text. inflate creates the
 * item from its layout resource using the default binding component, and the constructor stores
 * the three views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class GridItemGarveVelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TPFontableTextView name;

  @NonNull
  public final ImageView picture;

  public GridItemGarveVelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TPFontableTextView name, ImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    // The argument named check becomes checkMark, so subclasses pass the views in the order check
    // mark, name, picture.
    this.checkMark = check;
    this.name = name;
    this.picture = picture;
  }

  @NonNull
  public static GridItemGarveVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GridItemGarveVelBinding>inflateInternal(inflater, R.layout.grid_item_happy_meal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
