package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

/**
 * Fills IxvoTroDetailsContentBinding's fields: a RelativeLayout root in slot 0, a SyncViewPager in
 * slot 1, and content and indicator views in slots 2 to 7.
 */
public class ToolbarPagerBindingImpl extends IxvoTroDetailsContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_view_pager, 1);
        sViewsWithIds.put(R.id.toolbar_content_container, 2);
        sViewsWithIds.put(R.id.ixvotro_item_title, 3);
        sViewsWithIds.put(R.id.ixvotro_item_description, 4);
        sViewsWithIds.put(R.id.toolbar_content_indicator, 5);
        sViewsWithIds.put(R.id.toolbar_content_indicator_index, 6);
        sViewsWithIds.put(R.id.toolbar_content_indicator_total, 7);
    }

    public ToolbarPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the root (slot 0) is seventh and the
        // SyncViewPager (slot 1) is last.
        super(bindingComponent, root, 0
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[4]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[6]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (pt.mcdonalds.android.widget.SyncViewPager) bindings[1]
            );
        // Clears the plain tag on the root (fadingContainer) before the binding is stored under the keyed tag.
        fadingContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, once all fields are set.
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while the dirty flags are set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
