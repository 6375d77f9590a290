/*
 * Abstract binding holding a picture, its RelativeLayout root and a shadow view, all supplied by a
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PictureShadowBinding extends ViewDataBinding {

	public final ImageView picture;
	public final RelativeLayout container;
	public final View toolbarBackgroundShadow;

	/**
	 * The root parameter is stored as container, and subclasses must pass their arguments in this
	 * order.
	 */
	public PictureShadowBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final ImageView picture, final RelativeLayout root, final View toolbarBackgroundShadow
	) {
		super(bindingComponent, view, localFieldCount);
		this.picture = picture;
		this.container = root;
		this.toolbarBackgroundShadow = toolbarBackgroundShadow;
	}

}
