/*
 * Holds the email input dialog's views: a subclass maps the view tree and passes each view through
 * this constructor, which stores it in a public final field. The button row is an included binding
 * and is registered with setContainedBinding, so it is tracked as a child of this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class EmailDialogBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextInputLayout emailInput;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ViewStubProxy contentStub;

  @NonNull
  public final CodeLayoutBinding buttons;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TPFontableTextView topText;

  @NonNull
  public final TPFontableTextView topTitle;

  public EmailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextInputLayout emailInput, View bottomDivider, View topDivider,
      ViewStubProxy bottomStub, CodeLayoutBinding buttons, ImageView topImage, TPFontableTextView topText,
      TPFontableTextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    // The bottomStub argument is published as contentStub.
    this.contentStub = bottomStub;
    this.buttons = buttons;
    // Registration must come after the assignment above, because it passes the stored field.
    setContainedBinding(this.buttons);
    this.topImage = topImage;
    this.topText = topText;
    this.topTitle = topTitle;
  }
}
