/*
 * Holds the vouchers screen's views (a frame container, a top background view and a view pager),
 * plus a static bind for a view tree that is already inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pt.mcdonalds.R;

public abstract class VouchersBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View topBackground;

  @NonNull
  public final ViewPager viewPager;

  public VouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View topBackground, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.topBackground = topBackground;
    this.viewPager = viewPager;
  }

  @NonNull
  public static VouchersBinding bind(@NonNull View view) {
    // Resolves the binding registered for the vouchers fragment layout with the default component;
    // the cast holds only if that binding extends this class.
    return (VouchersBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_vouchers);
  }
}
