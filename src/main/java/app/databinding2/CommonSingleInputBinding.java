/*
 * Concrete binding for the code-redeem layout. The constructor maps the view tree into three slots
 * (the root layout, the included single-input layout and the focus holder) and gives slots 1 and 2
 * to ActivityCodeRedeemBinding. A dirty flag marks pending work, and hasPendingBindings also asks
 * the included binding. executeBindings clears the flag before running the included binding's
 * pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class CommonSingleInputBinding extends ActivityCodeRedeemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Layout slot 0, the root, includes the single-input layout, and its binding lands at
        // index 1 of the mapped array.
        sIncludes.setIncludes(0,
            new String[] {"common_single_input_layout"},
            new int[] {1},
            new int[] {R.layout.common_single_input_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_holder, 2);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public CommonSingleInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonSingleInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SendCodeBinding) bindings[1], (View) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so after invalidateAll both report pending work
        // until executeBindings runs.
        codeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (codeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(codeInclude);
    }
}
