package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import a.k.d_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

/**
 * Single-slot binding: the root FrameLayout at index 0, with no includes and no id lookups.
 */
public class FrameContainerBindingImpl extends FrameContainerBinding {

	public static final c_2 INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		// Null because no view besides the root is bound; the array size of 1 below holds just the
		// root.
		sViewsWithIds = null;
	}

	public FrameContainerBindingImpl(final d_2 bindingComponent, final View view) {
		// Index 0 is the only entry, so the array is read inline without a second constructor.
		super(bindingComponent, view, 0, (FrameLayout) ViewDataBinding.a(bindingComponent, view, 1, INCLUDES, sViewsWithIds)[0]);
		this.container.setTag(null);
		view.setTag(a_2.dataBinding, this);
		e();
	}

	@Override
	public void a() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean d() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void e() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		f();
	}

}
