/*
 * Binds a layout whose root ViewFlipper holds four included state layouts and a ViewStub for the
 * content. The static tables tell ViewDataBinding.mapBindings where each piece lands in a six-slot
 * array. The constructor casts those slots into fields, links the includes and the stub to this
 * binding, and marks everything dirty. executeBindings, hasPendingBindings and invalidateAll each
 * visit the four includes in the same fixed order, and executeBindings also reaches the stub's
 * binding once the stub has been inflated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class ContentStateBindingImpl extends ViewFlipperContentBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public final AnimatedImageBinding loadingBinding;
	public final NetworkErrorContentBinding networkErrorBinding;
	public final GenericErrorBindingBase genericErrorBinding;
	public final EmptyErrorBinding noDataErrorBinding;
	/**
	 * -1L has every bit set; the constructor's call to invalidateAll() replaces it with 1 before construction
	 * ends.
	 */
	public long mDirtyFlags = -1L;

	static {
		// Six slots: 0 for the root, 1 to 4 for the includes, 5 for the stub.
		INCLUDES = new IncludedLayouts(6);
		// The includes hang off the view in slot 0, and the layout named at each position goes to
		// the slot at the same position, so common_network_error lands in bindings[2].
		INCLUDES.setIncludes(0, new String[]{"common_loading", "common_network_error", "common_generic_error", "common_generic_no_data_error"},
				new int[]{1, 2, 3, 4}, new int[]{R.layout.common_loading, R.layout.common_network_error, R.layout.common_generic_error, R.layout.common_generic_no_data_error});
		sViewsWithIds = new SparseIntArray();
		// The stub is found by its id rather than by a tag, so it needs its own entry here.
		sViewsWithIds.put(R.id.content_stub, 5);
	}

	public ContentStateBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		// The view tree is mapped first, so the private constructor has a filled array before
		// super() runs.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, sViewsWithIds));
	}

	private ContentStateBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		super(bindingComponent, view, 0
				, new ViewStubProxy((ViewStub) bindings[5])
				, (ViewFlipper) bindings[0]
		);
		// Links the stub to this binding, so a binding inflated from it later belongs to this one.
		contentStub.setContainingBinding(this);
		// Clears the tag that mapBindings used to find the root, since mapping is complete.
		viewFlipper.setTag(null);

		loadingBinding = (AnimatedImageBinding) bindings[1];
		if (loadingBinding != null) {
			// Registers the include as contained, so its rebind requests go through this binding.
			setContainedBinding(loadingBinding);
		}

		networkErrorBinding = (NetworkErrorContentBinding) bindings[2];
		if (networkErrorBinding != null) {
			setContainedBinding(networkErrorBinding);
		}

		genericErrorBinding = (GenericErrorBindingBase) bindings[3];
		if (genericErrorBinding != null) {
			setContainedBinding(genericErrorBinding);
		}

		noDataErrorBinding = (EmptyErrorBinding) bindings[4];
		if (noDataErrorBinding != null) {
			setContainedBinding(noDataErrorBinding);
		}

		// Stores this binding on the root view, where DataBindingUtil.getBinding looks it up.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Own flags are cleared under the lock before the includes run, so an invalidateAll()
			// that arrives during execution leaves a nonzero value behind.
			mDirtyFlags = 0L;
		}
		executeBindingsOn(loadingBinding);
		executeBindingsOn(networkErrorBinding);
		executeBindingsOn(genericErrorBinding);
		executeBindingsOn(noDataErrorBinding);
		// getBinding() stays null until the stub is inflated, so the content's bindings run only
		// after that.
		if (contentStub.getBinding() != null) {
			executeBindingsOn(contentStub.getBinding());
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Includes are checked in declaration order, and the first one with pending work ends the
		// search.
		if (loadingBinding.hasPendingBindings()) {
			return true;
		}
		if (networkErrorBinding.hasPendingBindings()) {
			return true;
		}
		if (genericErrorBinding.hasPendingBindings()) {
			return true;
		}
		if (noDataErrorBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This binding's flag is set before the includes are touched, and requestRebind() runs only after
			// all four have had invalidateAll() called.
			mDirtyFlags = 1L;
		}
		loadingBinding.invalidateAll();
		networkErrorBinding.invalidateAll();
		genericErrorBinding.invalidateAll();
		noDataErrorBinding.invalidateAll();
		requestRebind();
	}
}
