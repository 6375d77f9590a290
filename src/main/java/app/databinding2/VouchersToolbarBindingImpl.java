/*
 * Concrete binding for the vouchers toolbar. mapBindings fills a four-slot array: the root Toolbar
 * in slot 0, then toolbar_group, toolbar_title and toolbar_indicator. The private constructor
 * passes them to VouchersToolbarBinding by position, registers the binding on the root, and
 * schedules a first rebind that only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class VouchersToolbarBindingImpl extends VouchersToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // toolbar_group takes slot 1, toolbar_title slot 2 and toolbar_indicator slot 3.
        viewIdsMap.put(R.id.toolbar_group, 1);
        viewIdsMap.put(R.id.toolbar_title, 2);
        viewIdsMap.put(R.id.toolbar_indicator, 3);
    }

    public VouchersToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
    }
    private VouchersToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] becomes toolbar. bindings[3] is passed before bindings[2]
        // because the base constructor takes toolbarIndicator before toolbarTitle.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TPFontableTextView) bindings[3]
            , (TPFontableTextView) bindings[2]
            );
        // toolbar is the root, so this clears the tag mapBindings read on it.
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending until executeBindings resets the flags to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
