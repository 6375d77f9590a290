/*
 * Base binding for a layout with a CircularSeekBar, its time text view and an included
 * control-buttons layout. A subclass finds the views and passes them to the constructor, which
 * stores the seek bar, the time label and the included binding, then registers that binding as a
 * child so it is rebound with this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.CircularSeekBar;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class CircularSeekBarBinding extends ViewDataBinding {
  public final CircularSeekBar circularSeekBar;

  public final TPFontableTextView circularSeekBarTime;

  public final DialogControlButtonsBinding dialogControlButtons;

  public CircularSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularSeekBar circularSeekBar, RelativeLayout circularSeekBarGroup,
      TPFontableTextView circularSeekBarTime, DialogControlButtonsBinding dialogControlButtons,
      TPFontableTextView titleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularSeekBar = circularSeekBar;
    this.circularSeekBarTime = circularSeekBarTime;
    this.dialogControlButtons = dialogControlButtons;
    // links the included binding to this one
    ViewDataBinding containedBinding = this.dialogControlButtons;
    // When no included binding is passed, nothing is registered and dialogControlButtons stays
    // null.
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
  }
}
