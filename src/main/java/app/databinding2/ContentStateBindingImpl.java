package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ViewFlipper;

import a.k.d_2;
import a.k.g_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

/**
 * Binding for a ViewFlipper holding four included layouts (loading, network error, generic error,
 * no data) and a content ViewStub.
 */
public class ContentStateBindingImpl extends ViewFlipperContentBinding {

	public static final c_2 INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public final AnimatedImageBinding loadingBinding;
	public final NetworkErrorContentBinding networkErrorBinding;
	public final GenericErrorBindingBase genericErrorBinding;
	public final EmptyErrorBinding noDataErrorBinding;
	/**
	 * -1L has every bit set; the constructor's call to e() replaces it with 1 before construction
	 * ends.
	 */
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = new c_2(6);
		// The includes hang off slot 0 and take indices 1 to 4, and the ViewStub takes 5. The size
		// 6 passed below must stay one above the highest index.
		INCLUDES.a(0, new String[]{"common_loading", "common_network_error", "common_generic_error", "common_generic_no_data_error"},
				new int[]{1, 2, 3, 4}, new int[]{R.layout.common_loading, R.layout.common_network_error, R.layout.common_generic_error, R.layout.common_generic_no_data_error});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.content_stub, 5);
	}

	public ContentStateBindingImpl(final d_2 bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 6, INCLUDES, sViewsWithIds));
	}

	private ContentStateBindingImpl(final d_2 bindingComponent, final View view, final Object[] bindings) {
		super(bindingComponent, view, 0
				, new g_2((ViewStub) bindings[5])
				, (ViewFlipper) bindings[0]
		);
		contentStub.e = this;
		viewFlipper.setTag(null);

		loadingBinding = (AnimatedImageBinding) bindings[1];
		// Each include is linked back to this binding only when it is present in the array.
		if (loadingBinding != null) {
			loadingBinding.j = this;
		}

		networkErrorBinding = (NetworkErrorContentBinding) bindings[2];
		if (networkErrorBinding != null) {
			networkErrorBinding.j = this;
		}

		genericErrorBinding = (GenericErrorBindingBase) bindings[3];
		if (genericErrorBinding != null) {
			genericErrorBinding.j = this;
		}

		noDataErrorBinding = (EmptyErrorBinding) bindings[4];
		if (noDataErrorBinding != null) {
			noDataErrorBinding.j = this;
		}

		view.setTag(a_2.dataBinding, this);
		e();
	}

	@Override
	public void a() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		loadingBinding.b();
		networkErrorBinding.b();
		genericErrorBinding.b();
		noDataErrorBinding.b();
		// Only the stub's b is tested for null; the four include fields are called directly.
		if (contentStub.b != null) {
			contentStub.b.b();
		}
	}

	@Override
	public boolean d() {
		// True if this binding has pending flags. Otherwise each include is asked in order, and
		// the first that answers true ends the check.
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (loadingBinding.d()) {
			return true;
		}
		if (networkErrorBinding.d()) {
			return true;
		}
		if (genericErrorBinding.d()) {
			return true;
		}
		if (noDataErrorBinding.d()) {
			return true;
		}
		return false;
	}

	@Override
	public void e() {
		synchronized (this) {
			// This binding's flag is set before the includes are touched, and f() runs only after
			// all four have had e() called.
			mDirtyFlags = 1L;
		}
		loadingBinding.e();
		networkErrorBinding.e();
		genericErrorBinding.e();
		noDataErrorBinding.e();
		f();
	}
}
