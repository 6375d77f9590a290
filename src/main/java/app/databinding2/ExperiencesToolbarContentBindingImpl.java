/*
 * Concrete binding for the same toolbar layout: mapBindings fills three slots, the root in 0, the
 * picture in 1 and the shadow in 2, and the constructor hands them to the base class. No variables
 * are bound, so executeBindings only clears the dirty flag, and invalidateAll sets it and asks for
 * a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class ExperiencesToolbarContentBindingImpl extends ExperiencesToolbarContentBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		// There are no included layouts, and both child views are found by their ids.
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.picture, 1);
		sViewsWithIds.put(R.id.toolbar_background_shadow, 2);
	}

	public ExperiencesToolbarContentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		// Three slots match the root plus the two id entries.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds));
	}

	private ExperiencesToolbarContentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		super(bindingComponent, view, 0, (RelativeLayout) bindings[0]
				, (ImageView) bindings[1]
				, (View) bindings[2]
		);
		// Clears the root's mapping tag once mapBindings has used it.
		toolbarContainer.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// invalidateAll() is called last, once every field of this binding is assigned.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// Clearing under the lock keeps this write ordered with the writes in invalidateAll().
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
