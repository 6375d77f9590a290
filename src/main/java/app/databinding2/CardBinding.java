/*
 * Holds an ImageView and a CardView handed in by a subclass, after passing the binding component,
 * root view and local field count up to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

	public final ImageView picture;
	public final CardView card;

	public CardBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final ImageView picture, final CardView card
	) {
		super(bindingComponent, view, localFieldCount);
		this.picture = picture;
		this.card = card;
	}

}
