/*
 * Binds a user image layout onto RelativeItemBinding: a RelativeLayout root in slot 0 and two
 * ImageViews found by id, the picture in 1 and its status in 2. The constructor passes all three
 * to the parent, and the flag methods only record whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class UserImageBindingImpl extends RelativeItemBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.user_image, 1);
		sViewsWithIds.put(R.id.user_image_status, 2);
	}

	public UserImageBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		// Three slots: the root plus the two id entries.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds));
	}

	private UserImageBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		super(bindingComponent, view, 0, (RelativeLayout) bindings[0]
				, (ImageView) bindings[1]
				, (ImageView) bindings[2]
		);
		// The mapping tag on rootLayout is cleared once the slots are assigned.
		rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// invalidateAll() runs last, after the binding is stored on the root view.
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
		// Flags are written under the same lock that executeBindings() and hasPendingBindings() use, so hasPendingBindings() reads either 0 or 1.
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
