/*
 * Keeps only rootLayout from the six views its constructor receives; the description, text
 * container, logo, reload and title views are accepted and then dropped, so this type offers no
 * field for them.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class AbstractEmptyErrorBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public AbstractEmptyErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView description, LinearLayout rootLayout,
      LinearLayout emptyErrorTextContainer, ImageView logo, TPFontableTextView reload,
      TPFontableTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
