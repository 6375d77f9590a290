/*
 * Base binding for a layout that pairs a rounded picture with a description text view, both stored
 * as fields from the views a subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;
import pt.thingpink.viewsminimal.TPRoundedImageView;

public abstract class PictureDescriptionBinding extends ViewDataBinding {
  public final TPFontableTextView description;

  public final TPRoundedImageView picture;

  public PictureDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView description, TPRoundedImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.picture = picture;
  }
}
