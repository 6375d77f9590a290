/*
 * Binding for an allergen list row holding a name text view and an icon image. bind attaches an
 * already inflated row view to this type rather than inflating a new one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ListItemAllergenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TPFontableTextView nameView;

  public ListItemAllergenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView name, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor takes the name view before the icon, the reverse of the field declarations.
    this.nameView = name;
    this.iconView = icon;
  }

  @NonNull
  public static ListItemAllergenBinding bind(@NonNull View view) {
    return (ListItemAllergenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_allergen);
  }
}
