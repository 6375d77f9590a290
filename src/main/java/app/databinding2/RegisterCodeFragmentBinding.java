/*
 * Abstract binding for the register-code layout that keeps an included SendCodeBinding, a
 * container view and a text view, all supplied by a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class RegisterCodeFragmentBinding extends ViewDataBinding {

	public final SendCodeBinding includedLoginCode;
	public final View contentContainer;
	public final TPFontableTextView registerText;

	public RegisterCodeFragmentBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final SendCodeBinding includedLoginCode, final View divider
			, final TPFontableTextView registerText, final TPFontableTextView registerLabel
	) {
		super(bindingComponent, view, localFieldCount);
		this.includedLoginCode = includedLoginCode;
		// The include is registered as contained only when present, so its rebind requests go
		// through this binding.
		if (this.includedLoginCode != null) {
			setContainedBinding(this.includedLoginCode);
		}
		// The divider argument is stored as contentContainer.
		this.contentContainer = divider;
		this.registerText = registerText;
	}

	/**
	 * Binds an inflated register_code_fragment view with the default component and casts the
	 * result to this type.
	 */
	public static RegisterCodeFragmentBinding bind(final View view) {
		return (RegisterCodeFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.register_code_fragment);
	}

}
