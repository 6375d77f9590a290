/*
 * Concrete binding for the single-FrameLayout layout. The constructor maps the root to slot 0,
 * registers itself on the root and marks itself dirty. The other overrides only set, clear or
 * report that dirty flag, since the layout has no variables or observed fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPointsTransactionsBindingImpl extends ActivityPointsTransactionsBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = null;
	/**
	 * Holds -1 only until the constructor's invalidateAll call sets it to 0x1; executeBindings
	 * resets it to 0, after which hasPendingBindings returns false.
	 */
	public long dirtyFlags = -1L;

	public ActivityPointsTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// With null includes and a null view-id table, mapBindings returns a one-element array
		// whose slot 0 is the root view itself, cast here to FrameLayout.
		super(bindingComponent, root, 0, 
				(FrameLayout) mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS)[0]);
		this.container.setTag(null);
		// Stores this binding under the library's dataBinding tag key, so the binding can later be
		// looked up from its root view.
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
