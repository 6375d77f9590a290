/*
 * Base binding for an empty or error state layout; from the six views a subclass passes in, the
 * constructor stores the outer LinearLayout container as its single field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class EmptyErrorBinding extends ViewDataBinding {
  public final LinearLayout emptyErrorContainer;

  public EmptyErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView description, LinearLayout emptyErrorContainer,
      LinearLayout emptyErrorTextContainer, ImageView logo, TPFontableTextView reload,
      TPFontableTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyErrorContainer = emptyErrorContainer;
  }
}
