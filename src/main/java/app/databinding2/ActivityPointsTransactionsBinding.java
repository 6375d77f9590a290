/*
 * Abstract binding for a layout whose one exposed view is a FrameLayout; the constructor hands
 * binding setup to ViewDataBinding and then stores that view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPointsTransactionsBinding extends ViewDataBinding {

	// views
	public final FrameLayout container;

	public ActivityPointsTransactionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
		, FrameLayout container) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
	}


}
