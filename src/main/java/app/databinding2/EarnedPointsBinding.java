/*
 * Concrete binding that maps an eleven-slot row layout onto the fields of ItemRowBinding. VIEW_IDS
 * assigns slots 1 to 10 to view ids, one mapBindings call fills a single array, and the private
 * constructor hands those views to the superclass. Slot 0 is the RelativeLayout root, which is
 * kept in this class. The remaining methods only track one dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class EarnedPointsBinding extends ItemRowBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static {
		// Each slot number must stay below the count of 11 given to mapBindings, and slot 0 is
		// left for the root, so ids start at 1.
		VIEW_IDS.put(R.id.counter_label, 1);
		VIEW_IDS.put(R.id.thing_red, 2);
		VIEW_IDS.put(R.id.thing_green, 3);
		VIEW_IDS.put(R.id.counter_layout, 4);
		VIEW_IDS.put(R.id.ic_counter, 5);
		VIEW_IDS.put(R.id.counter, 6);
		VIEW_IDS.put(R.id.earned_points_label, 7);
		VIEW_IDS.put(R.id.earned_points_layout, 8);
		VIEW_IDS.put(R.id.ic_earned_points, 9);
		VIEW_IDS.put(R.id.earned_points, 10);
	}
	/**
	 * Starts at -1 and becomes 0x1 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1L;
	// views
	public final RelativeLayout root;

	public EarnedPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array length 11 is the root slot 0 plus the ten ids in VIEW_IDS.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
	}

	// bindings holds the views found by a single mapBindings pass, indexed by binding slot
	private EarnedPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments go by position, not slot order: the first is slot 10 (earned_points) and the
		// second slot 1 (counter_label), so reordering them would cast views into the wrong
		// superclass fields.
		super(bindingComponent, root, 0, 
				(TPFontableTextView) bindings[10], 	(TPFontableTextView) bindings[1], 	(LinearLayout) bindings[4], 	(TPFontableTextView) bindings[6], 	(TPFontableTextView) bindings[7], 	(LinearLayout) bindings[8], 	(ImageView) bindings[5], 	(ImageView) bindings[9], 	(ImageView) bindings[3], 	(ImageView) bindings[2]);
		this.root = (RelativeLayout) bindings[0];
		// Clears the root's layout tag; the next step stores this binding on the same view under
		// the library's dataBinding key.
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
