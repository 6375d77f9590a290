/*
 * Concrete binding for the single animated-image layout. Slot 0 of the mapped views is the root
 * image view, which becomes loadingIndicator. The binding then registers itself on the root and
 * requests a first pass; later calls only move one dirty flag between 0x1 and 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.mcdonalds.android.widget.AnimatedStateImageView;

public class AnimatedImageBindingImpl extends AnimatedImageBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = null;
	public long dirtyFlags = -1L;

	public AnimatedImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0, 
				(AnimatedStateImageView) mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS)[0]);
		// Clears the layout tag the root carried for mapping, now that the view has been found.
		this.loadingIndicator.setTag(null);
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
		// Schedules a binding pass, which calls executeBindings and clears the flag set just
		// above.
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
