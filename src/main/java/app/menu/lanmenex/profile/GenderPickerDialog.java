/*
 * Bottom sheet that offers three gender options and reports the choice to the host activity when
 * it closes. onAttach requires the host to implement GenderListener, and onCreate reads the
 * starting gender from the arguments. setupDialog builds the views, loads two fonts and marks the
 * starting option. Tapping an inactive option selects it and dismisses the sheet. Every dismissal
 * calls onGenderSelected with the current gender, including a tap outside or the sheet being
 * hidden or collapsed, so an unchanged choice is reported too.
 */
package app.menu.lanmenex.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding2.GenderBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pt.mcdonalds.R;
import pt.mcdonalds.android.base.McDonaldsException;
import pt.mcdonalds.android.dao.model.Gender;

/**
 * A {@link BottomSheetDialogFragment} subclass that lets the user pick a {@link Gender}.
 */
public class GenderPickerDialog extends BottomSheetDialogFragment implements DialogInterface.OnDismissListener, View.OnClickListener {

  public Gender gender;
  public GenderBottomSheetBinding binding;
  public Typeface lightTypeface;
  public Typeface heavyTypeface;
  public GenderListener listener;

  public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {

      // Close the dialog once the sheet gets hidden or collapsed
      if (newState == BottomSheetBehavior.STATE_HIDDEN ||
          newState == BottomSheetBehavior.STATE_COLLAPSED) {
        dismiss();
      }
    }

    @Override public void onSlide(View bottomSheet, float slideOffset) {
    }

  };

  @Override public void setupDialog(final Dialog dialog, final int style) {
    binding = GenderBottomSheetBinding.inflate(LayoutInflater.from(getContext()), null, false);
    View contentView = binding.getRoot();
    binding.femaleLabel.setOnClickListener(this);
    binding.maleLabel.setOnClickListener(this);
    binding.undefinedLabel.setOnClickListener(this);
    AssetManager am = getResources().getAssets();
    lightTypeface = Typeface.createFromAsset(am, "fonts/" + getString(R.string.fontRobotoLight));
    heavyTypeface = Typeface.createFromAsset(am, "fonts/" + getString(R.string.fontRobotoHeavy));
    // The starting option comes from the enum position: ordinal 0 selects the male label, 1 the
    // female label, and any other value the undefined one.
    int ordinal = gender.ordinal();
    selectGender(ordinal == 0 ? R.id.male : ordinal == 1 ? R.id.female : R.id.undefined, true);

    dialog.setContentView(contentView);
    dialog.setCanceledOnTouchOutside(true);
    // Every dismissal, whether by a tap outside or by code, goes through onDismiss, which reports
    // the gender.
    dialog.setOnDismissListener(this);

    // Set behavior
    CoordinatorLayout.Behavior behavior =
        ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
      ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    try {
      listener = (GenderListener) context;
    } catch (ClassCastException e) {
      throw new McDonaldsException(
          context.getClass().getName() + " must implement OnGenderSelectedListener interface.", e);
    }
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The caller must supply arguments, and the gender is read as a Serializable under the key
    // bundle_current_gender.
    gender = (Gender) getArguments().getSerializable("bundle_current_gender");
    if (gender == null) {
      gender = Gender.UNDEFINED;
    }
  }

  /**
   * Sets gender and restyles all three labels from the view id, and any id other than female or
   * male selects UNDEFINED. With select true, the chosen label is activated and the other two are
   * cleared; for example, R.id.male activates maleLabel only.
   */
  public final void selectGender(final int genderId, final boolean select) {
    switch (genderId) {
      case R.id.female:
        gender = Gender.FEMALE;
        styleOption(binding.femaleLabel, select);
        styleOption(binding.maleLabel, !select);
        styleOption(binding.undefinedLabel, !select);
        break;
      case R.id.male:
        gender = Gender.MALE;
        styleOption(binding.femaleLabel, !select);
        styleOption(binding.maleLabel, select);
        styleOption(binding.undefinedLabel, !select);
        break;
      default:
        gender = Gender.UNDEFINED;
        styleOption(binding.femaleLabel, !select);
        styleOption(binding.maleLabel, !select);
        styleOption(binding.undefinedLabel, select);
        break;
    }
  }

  /**
   * An active option gets the check icon on its right, the heavy font and the activated state,
   * which onClick reads to ignore repeat taps.
   */
  public final void styleOption(final TextView view, final boolean activate) {
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, activate ? R.drawable.ic_check_yellow : 0, 0);
    view.setTypeface(activate ? heavyTypeface : lightTypeface);
    view.setActivated(activate);
  }

  @Override
  public void onClick(final View v) {
    // Repeat taps on the already active option are ignored and the dialog stays open. Because the
    // option is inactive at this point, select is true in the call below.
    if (!(v instanceof TextView) || v.isActivated()) {
      return;
    }

    selectGender(v.getId(), !v.isActivated());
    dismiss();
  }

  @Override public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    listener.onGenderSelected(gender);
  }

  public interface GenderListener {

    void onGenderSelected(final Gender gender);

  }

}
