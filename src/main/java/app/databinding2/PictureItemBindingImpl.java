/*
 * Binds a list item layout onto LanmenexTransactionItemBinding, with a RelativeLayout root, a
 * picture, a title and a date. mapBindings fills four slots, and the constructor passes three of
 * them to the parent and keeps the root in its own field. The flag methods only track whether a
 * rebind is due.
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

public class PictureItemBindingImpl extends LanmenexTransactionItemBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout container;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.picture, 1);
		// The title id comes from a library's R class rather than the app's, so the layout must
		// use that id for this view to be found.
		sViewsWithIds.put(com.facebook.R.id.title, 2);
		sViewsWithIds.put(R.id.date, 3);
	}

	public PictureItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, sViewsWithIds));
	}

	private PictureItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		// The parent receives slot 3 (date), then 1 (picture), then 2 (title), so a date view that
		// is not a TPFontableTextView fails the cast here.
		super(bindingComponent, view, 0, (TPFontableTextView) bindings[3]
				, (ImageView) bindings[1]
				, (TPFontableTextView) bindings[2]
		);
		this.container = (RelativeLayout) bindings[0];
		// The root's mapping tag is cleared once the slots are assigned.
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
