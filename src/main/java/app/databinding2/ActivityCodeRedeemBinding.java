/*
 * Holds the views of the code-redeem activity layout, which are an included SendCodeBinding and a
 * focus view. bind attaches an already inflated view tree to this type through the default binding
 * component.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public abstract class ActivityCodeRedeemBinding extends ViewDataBinding {
  @NonNull
  public final View focusView;

  @NonNull
  public final SendCodeBinding codeInclude;

  public ActivityCodeRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SendCodeBinding sendCode, View focusHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInclude = sendCode;
    // Links the included binding to this one, so rebind requests it makes are routed through this
    // binding.
    setContainedBinding(this.codeInclude);;
    this.focusView = focusHolder;
  }

  @NonNull
  public static ActivityCodeRedeemBinding bind(@NonNull View view) {
    return (ActivityCodeRedeemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_code_redeem);
  }
}
