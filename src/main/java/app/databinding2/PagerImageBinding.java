/*
 * Abstract binding for a pager page made of a RelativeLayout and an ImageView. The constructor's
 * rootView argument is the binding root given to ViewDataBinding, while root is the stored
 * RelativeLayout field; the implementation passes the same slot-0 view as both.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagerImageBinding extends ViewDataBinding {

	// views
	public final RelativeLayout root;
	public final ImageView pagerImage;

	public PagerImageBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount
		, RelativeLayout root, ImageView pagerImage) {
		super(bindingComponent, rootView, localFieldCount);
		this.root = root;
		this.pagerImage = pagerImage;
	}


}
