/*
 * Base binding for the password change activity layout. It exposes the old and new password input
 * layouts, the save button and a focus-holder view, and bind returns the binding for an already
 * inflated view of activity_password_change.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PasswordChangeBinding extends ViewDataBinding {
  public final View focusHolder;

  public final CustomTextInputLayout newPasswordText;

  public final CustomTextInputLayout oldPasswordText;

  public final LoadingTextView saveButton;

  public PasswordChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View focusHolder, CustomTextInputLayout newPasswordText,
      CustomTextInputLayout oldPasswordText, LoadingTextView saveButton,
      TPFontableTextView topWarningLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusHolder = focusHolder;
    this.newPasswordText = newPasswordText;
    this.oldPasswordText = oldPasswordText;
    this.saveButton = saveButton;
  }

  public static PasswordChangeBinding bind(View root) {
    // Looks the binding up with the default DataBindingComponent and this layout id, then casts it
    // to this type.
    return (PasswordChangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_password_change);
  }
}
