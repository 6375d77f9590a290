/*
 * Binds a ViewFlipper that includes four shared layouts (loading, network error, generic error and
 * no-data error) and a ViewStub for the actual content. Each included layout gets its own child
 * binding, registered with setContainedBinding. Invalidation, pending checks and execution all
 * pass from this parent to the four children in one fixed order. The stub's binding joins only the
 * execution step, and only after the stub is inflated.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.base.LayoutIds;
import app.ui.base.ResourceIds;

public class ContentFlipperBindingImpl extends ContentFlipperBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The size matches the six binding slots. Entry 0 means the four layouts sit directly
        // under the root ViewFlipper and fill slots 1 to 4 in the order of the names.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0,
            new String[] {"common_loading", "common_network_error", "common_generic_error", "common_generic_no_data_error"},
            new int[] {1, 2, 3, 4},
            new int[] {LayoutIds.common_loading, LayoutIds.common_network_error, LayoutIds.common_generic_error, LayoutIds.common_generic_no_data_error});
        viewIdMap = new SparseIntArray();
        // The stub is found by id and takes the last slot, 5, so slots 0 to 5 are all filled.
        viewIdMap.put(ResourceIds.content_stub, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final AbstractProgressBinding loadingBinding;
    @NonNull
    public final NetworkErrorLayoutBinding networkErrorBinding;
    @NonNull
    public final AbstractGenericErrorBinding genericErrorBinding;
    @NonNull
    public final AbstractEmptyErrorBinding noDataErrorBinding;

    public ContentFlipperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    @SuppressLint("Range")
    private ContentFlipperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[5])
            , (android.widget.ViewFlipper) bindings[0]
            );
        // Lets the binding created when the stub inflates find this parent.
        this.contentStub.setContainingBinding(this);
        this.contentFlipper.setTag(null);
        this.loadingBinding = (AbstractProgressBinding) bindings[1];
        setContainedBinding(this.loadingBinding);
        this.networkErrorBinding = (NetworkErrorLayoutBinding) bindings[2];
        setContainedBinding(this.networkErrorBinding);
        this.genericErrorBinding = (AbstractGenericErrorBinding) bindings[3];
        setContainedBinding(this.genericErrorBinding);
        this.noDataErrorBinding = (AbstractEmptyErrorBinding) bindings[4];
        setContainedBinding(this.noDataErrorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated as well, so a full invalidation reaches every included layout
        // and not just this binding's own flag.
        loadingBinding.invalidateAll();
        networkErrorBinding.invalidateAll();
        genericErrorBinding.invalidateAll();
        noDataErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole flipper report pending. Children are checked
        // in the order they were invalidated, and the first one found returns without the rest
        // being asked.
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
    @SuppressLint("Range")
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared before the children run. An invalidateAll that arrives while
        // they execute therefore stays set for the next pass.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(networkErrorBinding);
        executeBindingsOn(genericErrorBinding);
        executeBindingsOn(noDataErrorBinding);
        // the stub's binding only exists once the stub has been inflated
        if (contentStub.getBinding() != null) {
            executeBindingsOn(contentStub.getBinding());
        }
    }
}
