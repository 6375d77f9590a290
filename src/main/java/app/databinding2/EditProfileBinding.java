/*
 * Abstract binding for the edit-profile layout. It exposes the form's text input layouts, editable
 * text fields, birthdate spinners and labels, a nested binding for the profile image, and a proxy
 * for a warning view stub. The constructor receives the mapped views in a fixed parameter order,
 * assigns the public fields from them and registers the nested image binding as contained. bind
 * attaches to a root that is already inflated, using the default component and the
 * activity_edit_profile layout id.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.HintSpinner;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class EditProfileBinding extends ViewDataBinding {

	// views
	public final CustomTextInputLayout billingNameLayout;
	public final CustomTextInputLayout billingNumberLayout;
	public final HintSpinner birthdateDaySpinner;
	public final FrameLayout birthdateErrorLayout;
	public final TPFontableTextView birthdateLabel;
	public final HintSpinner birthdateMonthSpinner;
	public final HintSpinner birthdateYearSpinner;
	public final TPFontableTextView dataAuthorization;
	public final RelativeLayout contentLayout;
	public final CleanableEditText editProfileBillingName;
	/**
	 * Typed only as View, so callers get no specific widget API from this field.
	 */
	public final View editProfileLocked;
	public final CleanableEditText editProfileName;
	public final CleanableEditText editProfileNif;
	public final CleanableEditText editProfilePostalCode;
	public final CleanableEditText editProfilePostalEmail;
	public final CustomTextInputLayout emailLayout;
	public final CustomTextInputLayout emailGuardianLayout;
	public final ImageView emailGuardianArrow;
	public final TPFontableTextView favRestaurant;
	public final CustomTextInputLayout genderLayout;
	public final CustomTextInputLayout nameLayout;
	public final TPFontableTextView newsletter;
	public final CustomTextInputLayout phoneLayout;
	/**
	 * Nested binding for an included layout rather than a plain view; the constructor ties it to
	 * this binding with setContainedBinding.
	 */
	public final RelativeItemBinding profileUserImage;
	/**
	 * Wraps a ViewStub whose own binding exists only after the stub is inflated; the
	 * implementation checks for that before rebinding it.
	 */
	public final ViewStubProxy warningStub;
	public final CustomTextInputLayout zipcodeLayout;

	/**
	 * Parameters are filled by position from EditProfileBindingImpl's slot array, so swapping two
	 * parameters of the same type would still compile but bind the wrong views.
	 */
	public EditProfileBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, TPFontableTextView billingDataLabel, TPFontableTextView billingDataWarning, CustomTextInputLayout billingNameLayout, CustomTextInputLayout billingNumberLayout, RelativeLayout birthdate, HintSpinner birthdateDaySpinner, FrameLayout birthdateErrorLayout, TPFontableTextView birthdateLabel, HintSpinner birthdateMonthSpinner, HintSpinner birthdateYearSpinner, TPFontableTextView dataAuthorization, RelativeLayout contentLayout, CleanableEditText editProfileBillingName, View editProfileLocked, CleanableEditText editProfileName, CleanableEditText editProfileNif, CleanableEditText editProfilePostalCode, CleanableEditText editProfilePostalEmail, CustomTextInputLayout emailLayout, CustomTextInputLayout emailGuardianLayout, ImageView emailGuardianArrow, TPFontableTextView favRestaurant, TPFontableTextView favRestaurantLabel, TPFontableTextView favRestaurantWarning, CustomTextInputLayout genderLayout, CustomTextInputLayout nameLayout, TPFontableTextView newsletter, TPFontableTextView personalDataLabel, CustomTextInputLayout phoneLayout, ImageView phoneArrow, RelativeItemBinding profileUserImage, ViewStubProxy warningStub, CustomTextInputLayout zipcodeLayout) {
		super(bindingComponent, root, localFieldCount);
		this.billingNameLayout = billingNameLayout;
		this.billingNumberLayout = billingNumberLayout;
		this.birthdateDaySpinner = birthdateDaySpinner;
		this.birthdateErrorLayout = birthdateErrorLayout;
		this.birthdateLabel = birthdateLabel;
		this.birthdateMonthSpinner = birthdateMonthSpinner;
		this.birthdateYearSpinner = birthdateYearSpinner;
		this.dataAuthorization = dataAuthorization;
		this.contentLayout = contentLayout;
		this.editProfileBillingName = editProfileBillingName;
		this.editProfileLocked = editProfileLocked;
		this.editProfileName = editProfileName;
		this.editProfileNif = editProfileNif;
		this.editProfilePostalCode = editProfilePostalCode;
		this.editProfilePostalEmail = editProfilePostalEmail;
		this.emailLayout = emailLayout;
		this.emailGuardianLayout = emailGuardianLayout;
		this.emailGuardianArrow = emailGuardianArrow;
		this.favRestaurant = favRestaurant;
		this.genderLayout = genderLayout;
		this.nameLayout = nameLayout;
		this.newsletter = newsletter;
		this.phoneLayout = phoneLayout;
		this.profileUserImage = profileUserImage;
		// Marks the included binding as a child of this one so the library links its rebinding to
		// this binding; it has to come after the field assignment because it reads the field.
		setContainedBinding(this.profileUserImage);
		this.warningStub = warningStub;
		this.zipcodeLayout = zipcodeLayout;
	}



	/**
	 * Looks up the binding for a root inflated from activity_edit_profile, using the default
	 * DataBindingComponent, and casts the result to this type.
	 */
	public static EditProfileBinding bind(@NonNull View root) {
		return (EditProfileBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_edit_profile);
	}



}
