/*
 * Base binding for a layout with one text view, kept in text. Subclasses supply that view through
 * the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class SingleTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TPFontableTextView text;

  public SingleTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
