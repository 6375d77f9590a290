/*
 * Base binding for a row with title, description and call-to-action text views plus left, middle
 * and right icons, all stored once from the views a subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ItemRowBinding extends ViewDataBinding {
  public final TPFontableTextView ctaText;

  public final TPFontableTextView descriptionText;

  public final ImageView leftIcon;

  public final ImageView middleIcon;

  public final ImageView rightIcon;

  public final TPFontableTextView titleText;

  /**
   * Parameters are positional and several share a type, so a subclass that passed them in another
   * order would compile yet store the wrong views.
   */
  public ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView ctaText, TPFontableTextView descriptionText, LinearLayout iconLayout,
      TPFontableTextView titleText, TPFontableTextView imageView3, LinearLayout textLayout,
      ImageView leftIcon, ImageView extraIcon, ImageView middleIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaText = ctaText;
    this.descriptionText = descriptionText;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }
}
