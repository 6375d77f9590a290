/*
 * Concrete binding for the pager layout with one included toolbar layout. mapBindings fills a
 * six-slot array: slot 0 is the root RelativeLayout, slot 1 the included toolbar's binding, and
 * slots 2 to 5 the views with mapped ids. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's own dirtyFlags first and then pass on to toolbarBinding, so the
 * toolbar is invalidated, reported and rebound along with the pager.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pt.mcdonalds.R;

public class GarveVelPagerBindingImpl extends GarveVelPagerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsMap;
    static {
        // Six slots: the root, the include, and the four ids mapped below.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root at index 0 holds an include tagged common_toolbar, inflated from
        // R.layout.common_toolbar, and its binding goes to bindings[1].
        includes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        viewIdsMap = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 already hold the root and the include; for
        // example, pager maps to 5 and becomes the pager field.
        viewIdsMap.put(R.id.picture, 2);
        viewIdsMap.put(R.id.toolbar_background_shadow, 3);
        viewIdsMap.put(R.id.logo, 4);
        viewIdsMap.put(R.id.pager, 5);
    }

    public final RelativeLayout rootLayout;

    public GarveVelPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }
    private GarveVelPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, against 0 in the bindings without includes. Arguments
        // follow GarveVelPagerBinding's parameter order, so bindings[4] (logo) precedes
        // bindings[5] (pager).
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding) bindings[1]
            , (ImageView) bindings[4]
            , (ViewPager) bindings[5]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's flags to a nonzero value so hasPendingBindings returns true
                // until executeBindings clears them.
                dirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated in the same call, so both bindings rebind on the
        // next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the toolbar is dirty and this binding's own flags
        // are already 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // run the included toolbar binding's bindings directly
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
