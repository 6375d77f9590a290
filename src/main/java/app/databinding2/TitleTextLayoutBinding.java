/*
 * Base binding for a layout with one title text view. Subclasses pass that view to the
 * constructor, which keeps it in title.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class TitleTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TPFontableTextView title;

  public TitleTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
