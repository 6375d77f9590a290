/*
 * Concrete binding of WinnerHeaderItemBinding for a layout whose root is one text view. The
 * constructor maps that view to slot 0 and passes it to the superclass, clears its tag through the
 * inherited title field, registers the binding on the root and marks it dirty. The other overrides
 * only manage that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class TextViewBinding extends WinnerHeaderItemBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = null;
	public long dirtyFlags = -1L;

	public TextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// With no includes and no id table, mapBindings returns one slot, the root, cast to the
		// text view type the superclass expects.
		super(bindingComponent, root, 0, 
				(TPFontableTextView) mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS)[0]);
		this.title.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Sets the flag to 0x1 and schedules a pass that will reset it to 0.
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
