/*
 * Abstract binding for a layout exposing one animated state image view; after ViewDataBinding
 * setup, the constructor stores its animatedImage argument as loadingIndicator.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.AnimatedStateImageView;

public abstract class AnimatedImageBinding extends ViewDataBinding {

	// views
	public final AnimatedStateImageView loadingIndicator;

	public AnimatedImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, AnimatedStateImageView animatedImage) {
		super(bindingComponent, root, localFieldCount);
		this.loadingIndicator = animatedImage;
	}


}
