/*
 * Binds the code entry form onto SendCodeBinding: mapBindings fills six slots, the RelativeLayout
 * root in 0 and five views found by id in 1 to 5. The constructor passes slots 5 down to 1 to the
 * parent in reverse order and keeps the root itself. No variables are bound, so executeBindings
 * only clears the flag, and invalidateAll sets it and schedules a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.KeyboardBackListenerEditText;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class SendCodeBindingImpl extends SendCodeBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout container;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		// Id slots are numbered from 1, since slot 0 belongs to the root.
		sViewsWithIds.put(R.id.top_label_text, 1);
		sViewsWithIds.put(R.id.password_input_text, 2);
		sViewsWithIds.put(R.id.input_text, 3);
		sViewsWithIds.put(R.id.input_edit_text, 4);
		sViewsWithIds.put(R.id.button_send_text, 5);
	}

	public SendCodeBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, sViewsWithIds));
	}

	private SendCodeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		// Reverse order: button_send_text in slot 5 becomes sendButton, and top_label_text in slot
		// 1 becomes topLabel.
		super(bindingComponent, view, 0, (LoadingTextView) bindings[5]
				, (KeyboardBackListenerEditText) bindings[4]
				, (CustomTextInputLayout) bindings[3]
				, (CustomTextInputLayout) bindings[2]
				, (TPFontableTextView) bindings[1]
		);
		this.container = (RelativeLayout) bindings[0];
		// Clears the root's mapping tag now that the tree is mapped.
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
