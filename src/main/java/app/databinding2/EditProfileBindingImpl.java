/*
 * Builds the edit-profile binding from one mapBindings pass over 34 slots. Slot 0 is the
 * CoordinatorLayout root and slot 1 the content RelativeLayout. Slot 2 is the profile-image
 * include inside the content layout, slot 3 a view stub, and slots 4 to 33 views found by id. The
 * private constructor passes those slots to EditProfileBinding by position. executeBindings also
 * runs the included binding and any inflated stub binding, while hasPendingBindings and
 * invalidateAll also cover the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CleanableEditText;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.HintSpinner;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class EditProfileBindingImpl extends EditProfileBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	static {
		// 34 = root slot 0, content layout slot 1, include slot 2, stub slot 3, plus the 30 ids at
		// slots 4 to 33.
		INCLUDES = new IncludedLayouts(34);
		// Declares that the view in slot 1 contains the profile_user_image include, whose binding
		// mapBindings places in slot 2.
		INCLUDES.setIncludes(1
			, new String[] {"profile_user_image"}
			, new int[] {2}
			, new int[] {R.layout.profile_user_image});
		VIEW_IDS = new SparseIntArray();
		// The stub is found by id and lands in slot 3 as a raw ViewStub; the constructor wraps it
		// in a ViewStubProxy.
		VIEW_IDS.put(R.id.warningStub, 3);
		VIEW_IDS.put(R.id.personal_data_label, 4);
		VIEW_IDS.put(R.id.name, 5);
		VIEW_IDS.put(R.id.edit_profile_name, 6);
		VIEW_IDS.put(R.id.phone, 7);
		VIEW_IDS.put(R.id.phone_arrow, 8);
		VIEW_IDS.put(R.id.birthdate, 9);
		VIEW_IDS.put(R.id.birthdate_label, 10);
		VIEW_IDS.put(R.id.birthdate_year, 11);
		VIEW_IDS.put(R.id.birthdate_month, 12);
		VIEW_IDS.put(R.id.birthdate_day, 13);
		VIEW_IDS.put(R.id.birthdate_error, 14);
		VIEW_IDS.put(R.id.zipcode, 15);
		VIEW_IDS.put(R.id.edit_profile_postal_code, 16);
		VIEW_IDS.put(R.id.email, 17);
		VIEW_IDS.put(R.id.edit_profile_postal_email, 18);
		VIEW_IDS.put(R.id.email_guardian, 19);
		VIEW_IDS.put(R.id.email_guardian_arrow, 20);
		VIEW_IDS.put(R.id.gender, 21);
		VIEW_IDS.put(R.id.billing_data_label, 22);
		VIEW_IDS.put(R.id.billing_name, 23);
		VIEW_IDS.put(R.id.edit_profile_billing_name, 24);
		VIEW_IDS.put(R.id.billing_number, 25);
		VIEW_IDS.put(R.id.edit_profile_nif, 26);
		VIEW_IDS.put(R.id.billing_data_warning, 27);
		VIEW_IDS.put(R.id.fav_restaurant_label, 28);
		VIEW_IDS.put(R.id.fav_restaurant, 29);
		VIEW_IDS.put(R.id.fav_restaurant_warning, 30);
		VIEW_IDS.put(R.id.data_authorization, 31);
		VIEW_IDS.put(R.id.newsletter, 32);
		VIEW_IDS.put(R.id.edit_profile_locked, 33);
	}
	public long dirtyFlags = -1L;
	// views
	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	public EditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Every slot reference in the private constructor must stay below the 34 passed here, or
		// indexing the array fails.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDES, VIEW_IDS));
	}

	// bindings holds the views found by a single mapBindings pass, indexed by binding slot
	private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each argument's slot must agree with VIEW_IDS and INCLUDES; for example, editProfileName
		// reads slot 6, the edit_profile_name id, and profileUserImage reads the include's slot 2.
		super(bindingComponent, root, 1, 
				(TPFontableTextView) bindings[22], 	(TPFontableTextView) bindings[27], 	(CustomTextInputLayout) bindings[23], 	(CustomTextInputLayout) bindings[25], 	(RelativeLayout) bindings[9], 	(HintSpinner) bindings[13], 	(FrameLayout) bindings[14], 	(TPFontableTextView) bindings[10], 	(HintSpinner) bindings[12], 	(HintSpinner) bindings[11], 	(TPFontableTextView) bindings[31], 	(RelativeLayout) bindings[1], 	(CleanableEditText) bindings[24], 	(View) bindings[33], 	(CleanableEditText) bindings[6], 	(CleanableEditText) bindings[26], 	(CleanableEditText) bindings[16], 	(CleanableEditText) bindings[18], 	(CustomTextInputLayout) bindings[17], 	(CustomTextInputLayout) bindings[19], 	(ImageView) bindings[20], 	(TPFontableTextView) bindings[29], 	(TPFontableTextView) bindings[28], 	(TPFontableTextView) bindings[30], 	(CustomTextInputLayout) bindings[21], 	(CustomTextInputLayout) bindings[5], 	(TPFontableTextView) bindings[32], 	(TPFontableTextView) bindings[4], 	(CustomTextInputLayout) bindings[7], 	(ImageView) bindings[8], 	(RelativeItemBinding) bindings[2], 	new ViewStubProxy((ViewStub) bindings[3]), 	(CustomTextInputLayout) bindings[15]);
		// Clears the layout tags the content layout and the root carried for mapping.
		this.contentLayout.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		// Lets a binding created when the stub inflates be linked to this binding as its parent.
		this.warningStub.setContainingBinding(this);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
				// The included binding is executed on every pass, whatever this binding's own flag
				// held.
				executeBindingsOn(this.profileUserImage);
		// getBinding returns null until the stub has been inflated, so the stub's binding is
		// executed only after that.
		ViewDataBinding warningStub_binding = this.warningStub.getBinding();
		if (warningStub_binding != null) {
			executeBindingsOn(warningStub_binding);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included binding counts as pending here too, so a pass on this
		// parent is reported as needed.
		if (this.profileUserImage.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The value is 0x2 rather than 0x1; any nonzero value marks a pass as pending,
				// since hasPendingBindings only compares the flag with zero.
				dirtyFlags = 0x2L;
		}
		// The included binding is invalidated before the rebind request, so the requested pass
		// also refreshes it.
		this.profileUserImage.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
