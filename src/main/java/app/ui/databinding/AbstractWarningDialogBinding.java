/*
 * Holds the dialog buttons binding, top image, top text and top title as public final fields. The
 * included buttons binding is linked to this one as its container, so its rebind requests pass
 * through this binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class AbstractWarningDialogBinding extends ViewDataBinding {
  public final DialogButtonsBinding dialogButtons;
  public final ImageView topImage;
  public final TPFontableTextView topText;
  public final TPFontableTextView topTitle;
  public AbstractWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogButtonsBinding dialogButtons, ImageView topImage, TPFontableTextView topText,
      TPFontableTextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtons = dialogButtons;
    // Linking is skipped for a null buttons binding, which is still stored as the field.
    ViewDataBinding containedBinding = this.dialogButtons;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    this.topImage = topImage;
    this.topText = topText;
    this.topTitle = topTitle;
  }
}
