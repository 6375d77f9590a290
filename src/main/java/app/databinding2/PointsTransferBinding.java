/*
 * Base binding for the points transfer layout. It stores the root RelativeLayout, a loading view,
 * a CircularSeekBar with title and time labels, a ConstraintLayout content root, and a text input
 * layout with its edit text. bind attaches to an already inflated points_transfer_layout view.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CircularSeekBar;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.KeyboardBackListenerEditText;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PointsTransferBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final LoadingTextView loadingView;

  public final CircularSeekBar circularSeekBar;

  public final TPFontableTextView titleText;

  public final TPFontableTextView timeText;

  public final ConstraintLayout contentRoot;

  public final KeyboardBackListenerEditText inputEditText;

  public final CustomTextInputLayout inputLayout;

  /**
   * The parameters are positional and several share TPFontableTextView, so a subclass must pass
   * them in exactly this order, or the wrong labels end up in titleText and timeText.
   */
  public PointsTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LoadingTextView loadingView, CircularSeekBar circularSeekBar,
      TPFontableTextView titleText, TPFontableTextView timeText, ConstraintLayout contentRoot,
      View separator, KeyboardBackListenerEditText inputEditText, CustomTextInputLayout inputLayout,
      TPFontableTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingView = loadingView;
    this.circularSeekBar = circularSeekBar;
    this.titleText = titleText;
    this.timeText = timeText;
    this.contentRoot = contentRoot;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  public static PointsTransferBinding bind(View root) {
    // Uses the default DataBindingComponent with the points_transfer_layout id and casts the
    // result to this type.
    return (PointsTransferBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.points_transfer_layout);
  }
}
