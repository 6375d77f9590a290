/*
 * Base binding for the winner header item layout with a single title text view; inflate creates
 * the view and its binding in one step.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class WinnerHeaderItemBinding extends ViewDataBinding {
  public final TPFontableTextView title;

  public WinnerHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static WinnerHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return (WinnerHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.winner_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
