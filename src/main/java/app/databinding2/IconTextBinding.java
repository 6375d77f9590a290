/*
 * Abstract binding for an icon-and-text layout; after the ViewDataBinding arguments its
 * constructor takes five views and assigns the first two to the public icon and text fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class IconTextBinding extends ViewDataBinding {

	// views
	public final ImageView icon;
	public final TPFontableTextView text;

	public IconTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, ImageView icon, TPFontableTextView text, ImageView secondIcon, TPFontableTextView secondText, TPFontableTextView thirdText) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.text = text;
	}


}
