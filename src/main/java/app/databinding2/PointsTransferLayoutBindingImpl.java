/*
 * Maps the points-transfer layout onto PointsTransferBinding in ten slots. The ConstraintLayout
 * root is at 0, and nine views found by id are at 1 to 9: a circular seek bar, its point labels
 * and divider, a button group, a top label, a text input with its edit text, and a send button.
 * The private constructor passes the slots to the superclass by position. The other methods only
 * set, clear or report one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CircularSeekBar;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.KeyboardBackListenerEditText;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsTransferLayoutBindingImpl extends PointsTransferBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static {
		// Ids start at slot 1 because slot 0 is the root; each number must stay below the count of
		// 10 given to mapBindings.
		VIEW_IDS.put(R.id.circular_seekbar, 1);
		VIEW_IDS.put(R.id.circular_seekbar_accumulated_points, 2);
		VIEW_IDS.put(R.id.divider, 3);
		VIEW_IDS.put(R.id.circular_seekbar_total_points, 4);
		VIEW_IDS.put(R.id.button_group, 5);
		VIEW_IDS.put(R.id.top_label_text, 6);
		VIEW_IDS.put(R.id.input_text, 7);
		VIEW_IDS.put(R.id.input_edit_text, 8);
		VIEW_IDS.put(R.id.button_send_text, 9);
	}
	public long dirtyFlags = -1L;

	public PointsTransferLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 = the root slot plus the nine ids in VIEW_IDS.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
	}

	// bindings holds the views found by a single mapBindings pass, indexed by binding slot
	private PointsTransferLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Superclass parameter order differs from slot order: it starts with button_group (slot 5)
		// and the send button (slot 9), and the slot-0 root comes sixth.
		super(bindingComponent, root, 0, 
				(RelativeLayout) bindings[5], 	(LoadingTextView) bindings[9], 	(CircularSeekBar) bindings[1], 	(TPFontableTextView) bindings[2], 	(TPFontableTextView) bindings[4], 	(ConstraintLayout) bindings[0], 	(View) bindings[3], 	(KeyboardBackListenerEditText) bindings[8], 	(CustomTextInputLayout) bindings[7], 	(TPFontableTextView) bindings[6]);
		// contentRoot is inherited from PointsTransferBinding; its layout tag is cleared before
		// this binding is stored on the root view.
		contentRoot.setTag(null);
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
				// Set to 0x1 here; executeBindings writes 0, and hasPendingBindings reports true
				// only while the flag is nonzero.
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
