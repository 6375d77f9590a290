/*
 * Base binding for a layout with a single text view, stored as textView from the constructor's
 * text argument.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class TextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TPFontableTextView textView;

  public TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = text;
  }
}
