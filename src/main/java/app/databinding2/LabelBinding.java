/*
 * Abstract binding for a layout exposing one text view as label, assigned by the constructor after
 * ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LabelBinding extends ViewDataBinding {

	// views
	public final TPFontableTextView label;

	public LabelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, TPFontableTextView label) {
		super(bindingComponent, root, localFieldCount);
		this.label = label;
	}


}
