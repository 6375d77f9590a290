/*
 * Binds a picture-with-shadow layout: mapBindings fills three slots, the RelativeLayout root in 0
 * and the picture and shadow, found by id, in 1 and 2. The constructor reorders these into the
 * parent's arguments. No variables are bound, so the flag methods only record whether a rebind is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class PictureShadowBindingImpl extends PictureShadowBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.picture, 1);
		sViewsWithIds.put(R.id.toolbar_background_shadow, 2);
	}

	public PictureShadowBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds));
	}

	private PictureShadowBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		// The root in slot 0 is the second argument and becomes container, which is why the tag is
		// cleared through that field below.
		super(bindingComponent, view, 0, (ImageView) bindings[1]
				, (RelativeLayout) bindings[0]
				, (View) bindings[2]
		);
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
