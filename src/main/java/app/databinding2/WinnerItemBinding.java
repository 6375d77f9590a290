/*
 * Abstract binding for the winner_item layout. It exposes a top spacer, a ConstraintLayout
 * container, image, icon and badge image views, and title, subtitle and points text views. The
 * constructor takes ten views after the ViewDataBinding arguments and assigns the public fields
 * from them. inflate creates the layout and its binding in one step with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class WinnerItemBinding extends ViewDataBinding {

	// views
	public final Space topSpace;
	public final ConstraintLayout container;
	public final ImageView image;
	public final ImageView icon;
	public final TPFontableTextView title;
	public final TPFontableTextView subtitle;
	public final ImageView badge;
	public final TPFontableTextView points;

	/**
	 * Parameters are filled by position from a slot array, so parameters of the same type, such as
	 * the three Space views or the text views, must keep this order.
	 */
	public WinnerItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, Space topSpace, ConstraintLayout container, Space leftSpace, Space rightSpace, ImageView image, ImageView icon, TPFontableTextView title, TPFontableTextView subtitle, ImageView badge, TPFontableTextView points) {
		super(bindingComponent, root, localFieldCount);
		this.topSpace = topSpace;
		this.container = container;
		this.image = image;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
		this.badge = badge;
		this.points = points;
	}



	/**
	 * With attachToRoot false, root may be null and only supplies layout parameters; the result of
	 * inflateInternal is cast to this abstract type.
	 */
	public static WinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return (WinnerItemBinding)inflateInternal(inflater, R.layout.winner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}


}
