/*
 * Binds a layout made of a single FrameLayout root. With no ids and no includes, mapBindings
 * yields one slot, the root, which becomes the container. The flag methods only track whether a
 * rebind is due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBindingImpl extends FrameContainerBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = null;
	}

	public FrameContainerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		// One slot and null tables mean only the root, at index 0, is mapped before the cast.
		super(bindingComponent, view, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, sViewsWithIds)[0]);
		// The root's mapping tag is no longer needed after this point.
		this.container.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
