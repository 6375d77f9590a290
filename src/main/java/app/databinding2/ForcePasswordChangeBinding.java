/*
 * Abstract binding for the force_password_change_fragment layout. It holds a nested
 * SendCodeBinding for an included single-input layout, a focus holder view and a logout text view.
 * The constructor registers the nested binding as contained, and bind attaches to a root that is
 * already inflated, using the default component.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ForcePasswordChangeBinding extends ViewDataBinding {

	// views
	public final SendCodeBinding singleInputLayout;
	public final View focusHolder;
	public final TPFontableTextView logoutButton;

	public ForcePasswordChangeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, SendCodeBinding singleInputLayout, View focusHolder, TPFontableTextView logoutButton) {
		super(bindingComponent, root, localFieldCount);
		this.singleInputLayout = singleInputLayout;
		// Must follow the field assignment, because it passes the field.
		setContainedBinding(this.singleInputLayout);
		this.focusHolder = focusHolder;
		this.logoutButton = logoutButton;
	}



	public static ForcePasswordChangeBinding bind(@NonNull View root) {
		return (ForcePasswordChangeBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.force_password_change_fragment);
	}



}
