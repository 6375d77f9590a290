/*
 * Binds a login prompt layout onto LanmenexInfoBinding: mapBindings gathers a RelativeLayout root
 * and four views found by id. The constructor passes four of them to the parent and keeps the root
 * in its own field. There are no includes or variables, so the flag methods only record whether a
 * rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class NoLoginBindingImpl extends LanmenexInfoBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout container;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		// Each id gets its own slot from 1 upward, and slot 0 is left for the root.
		sViewsWithIds.put(R.id.no_login_title, 1);
		sViewsWithIds.put(R.id.no_login_text, 2);
		sViewsWithIds.put(R.id.lanmenex_info, 3);
		sViewsWithIds.put(R.id.lanmenex_login, 4);
	}

	public NoLoginBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, sViewsWithIds));
	}

	private NoLoginBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		// Slots go to the parent out of id order: slot 3 (lanmenex_info) first, then 4 and 2, and
		// finally 1 (no_login_title). lanmenex_info and no_login_title must therefore be
		// ImageViews in the layout, or these casts fail.
		super(bindingComponent, view, 0, (ImageView) bindings[3]
				, (TPFontableTextView) bindings[4]
				, (TPFontableTextView) bindings[2]
				, (ImageView) bindings[1]
		);
		this.container = (RelativeLayout) bindings[0];
		// Clears the root's mapping tag now that every slot is filled.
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
