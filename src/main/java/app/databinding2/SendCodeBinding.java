/*
 * Abstract binding for a code entry form that keeps a send button, two input layouts and a top
 * label, all supplied by a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.KeyboardBackListenerEditText;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class SendCodeBinding extends ViewDataBinding {

	public final LoadingTextView sendButton;
	public final CustomTextInputLayout passwordLayout;
	public final CustomTextInputLayout inputLayout;
	public final TPFontableTextView topLabel;

	/**
	 * Arguments are positional, and topLabelText is stored as topLabel, so subclasses must pass
	 * their views in exactly this order.
	 */
	public SendCodeBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final LoadingTextView sendButton, final KeyboardBackListenerEditText codeInput, final CustomTextInputLayout passwordLayout
			, final CustomTextInputLayout inputLayout, final TPFontableTextView topLabelText
	) {
		super(bindingComponent, view, localFieldCount);
		this.sendButton = sendButton;
		this.passwordLayout = passwordLayout;
		this.inputLayout = inputLayout;
		this.topLabel = topLabelText;
	}

}
