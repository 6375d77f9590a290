/*
 * Concrete pager-image binding. It maps the root to slot 0 and one image found by id to slot 1,
 * passes both to PagerImageBinding, registers itself on the root and requests a first pass.
 * Afterwards it only moves a single dirty flag between 0x1 and 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.mcdonalds.R;

public class PagerImageBindingImpl extends PagerImageBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	static {
		// ixvotro_details_pager_image takes slot 1. Slot 0 is the root, which gives the count of 2.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.ixvotro_details_pager_image, 1);
	}
	/**
	 * Holds -1 until the constructor's invalidateAll call sets it to 0x1.
	 */
	public long dirtyFlags = -1L;

	public PagerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
	}

	// bindings holds the views found by a single mapBindings pass, indexed by binding slot
	private PagerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot-0 root becomes the RelativeLayout root field, and slot 1 the pager image.
		super(bindingComponent, root, 0, 
				(RelativeLayout) bindings[0], 	(ImageView) bindings[1]);
		// Uses the field here, because the constructor's root parameter shadows it; the next step
		// tags the parameter view with this binding.
		this.root.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


}
