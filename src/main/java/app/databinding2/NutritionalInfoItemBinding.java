/*
 * Abstract binding for one nutritional-info row. It exposes name, value and percentage text views,
 * a RelativeLayout container and a ProgressBar, all assigned from constructor arguments. The
 * static inflate creates the product_nutritional_info_item layout and its binding in one call
 * using the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class NutritionalInfoItemBinding extends ViewDataBinding {

	// views
	public final TPFontableTextView name;
	public final TPFontableTextView value;
	public final RelativeLayout container;
	public final TPFontableTextView percentage;
	public final ProgressBar progressBar;

	public NutritionalInfoItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, TPFontableTextView name, TPFontableTextView value, RelativeLayout container, TPFontableTextView percentage, ProgressBar progressBar) {
		super(bindingComponent, root, localFieldCount);
		this.name = name;
		this.value = value;
		this.container = container;
		this.percentage = percentage;
		this.progressBar = progressBar;
	}



	/**
	 * With attachToRoot true, the inflated view is added to root; with false, root only supplies
	 * layout parameters and may be null. The result is cast to this abstract type.
	 */
	public static NutritionalInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return (NutritionalInfoItemBinding)inflateInternal(inflater, R.layout.product_nutritional_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}


}
