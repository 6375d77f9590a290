/*
 * Maps the force-password-change layout into five slots. The NestedScrollView root is at 0, the
 * RelativeLayout holding the include at 1, the included common_single_input_layout binding at 2,
 * and the logout and focus_holder views found by id at 3 and 4. Slots 2, 4 and 3 go to the
 * superclass in that order, and slots 0 and 1 are kept here. Execution, pending checks and
 * invalidation all reach the included binding as well as this binding's flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ForcePasswordChangeBindingImpl extends ForcePasswordChangeBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	static {
		// The count 5 covers slots 0 to 4; the include is declared on the view in slot 1 and its
		// binding goes into slot 2.
		INCLUDES = new IncludedLayouts(5);
		INCLUDES.setIncludes(1
			, new String[] {"common_single_input_layout"}
			, new int[] {2}
			, new int[] {R.layout.common_single_input_layout});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.logout, 3);
		VIEW_IDS.put(R.id.focus_holder, 4);
	}
	public long dirtyFlags = -1L;
	// views
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final RelativeLayout root_view;

	public ForcePasswordChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}

	// bindings holds the views found by a single mapBindings pass, indexed by binding slot
	private ForcePasswordChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order differs from slot order: singleInputLayout is slot 2, focusHolder slot 4
		// and logoutButton slot 3.
		super(bindingComponent, root, 1, 
				(SendCodeBinding) bindings[2], 	(View) bindings[4], 	(TPFontableTextView) bindings[3]);
		this.scrollView = (NestedScrollView) bindings[0];
		// Clears the layout tags of the two container views taken from slots 0 and 1.
		this.scrollView.setTag(null);
		this.root_view = (RelativeLayout) bindings[1];
		this.root_view.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
				// Runs the included binding on each pass, after this binding's flag has been
				// cleared.
				executeBindingsOn(this.singleInputLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included input binding makes this binding report pending too.
		if (this.singleInputLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Set to 0x2, a nonzero value, so hasPendingBindings reports true until
				// executeBindings clears it.
				dirtyFlags = 0x2L;
		}
		// Invalidating the child before requestRebind lets the scheduled pass refresh both
		// bindings.
		this.singleInputLayout.invalidateAll();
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
