/*
 * Sets the text of a view stub's inflated layout to the label given at construction.
 */
package app.menu.lanmenex.profile;

import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import app.databinding2.TextLayoutBinding;

import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

public class ProfileStubInflater implements ViewStub.OnInflateListener {

  public final String label;

  public ProfileStubInflater(final EditProfileActivity profileActivity, final String optionId) {
    label = optionId;
  }

  @Override
  public void onInflate(ViewStub stub, final View inflated) {
    // getBinding returns null unless the inflated layout is bound as a TextLayoutBinding, so the
    // stub must use that layout.
    TextLayoutBinding inflatedBinding = (TextLayoutBinding) DataBindingUtil.getBinding(inflated);
    inflatedBinding.textView.setText(label);
  }

}
