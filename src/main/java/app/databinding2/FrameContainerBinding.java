/*
 * Abstract binding whose only view is a FrameLayout container, supplied by a subclass along with
 * the usual ViewDataBinding arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

	public final FrameLayout container;

	public FrameContainerBinding(final Object bindingComponent, final View view, final int localFieldCount, final FrameLayout container) {
		super(bindingComponent, view, localFieldCount);
		this.container = container;
	}

}
