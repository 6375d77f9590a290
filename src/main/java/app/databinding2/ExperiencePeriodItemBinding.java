/*
 * Binding for an experience period row with start and end date text views. inflate builds the row
 * from its layout resource and returns the typed binding, using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ExperiencePeriodItemBinding extends ViewDataBinding {
  @NonNull
  public final TPFontableTextView endDate;

  @NonNull
  public final TPFontableTextView startDate;

  public ExperiencePeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TPFontableTextView endDate, TPFontableTextView startDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDate = endDate;
    this.startDate = startDate;
  }

  @NonNull
  public static ExperiencePeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true the new view is added to root,
    // and when false root only supplies layout parameters and may be null.
    return ViewDataBinding.<ExperiencePeriodItemBinding>inflateInternal(inflater, R.layout.experience_period_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
