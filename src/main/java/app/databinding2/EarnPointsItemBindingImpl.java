/*
 * Concrete binding for the earn-points row. mapBindings fills a three-slot array with the root
 * RelativeLayout in slot 0 and the two mapped views after it. The private constructor passes the
 * slots to EarnPointsItemBinding by position, then registers the binding on the root and schedules
 * a first rebind, which only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class EarnPointsItemBindingImpl extends EarnPointsItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // The title view takes slot 1 and the points view takes slot 2.
        viewIdsMap.put(R.id.points_earn_item_title, 1);
        viewIdsMap.put(R.id.points_earn_item_points, 2);
    }

    public final RelativeLayout rootLayout;

    public EarnPointsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids in viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }
    private EarnPointsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order: pointsLayout is
        // declared first, so bindings[2] is passed before bindings[1].
        super(bindingComponent, root, 0
            , (PointsLayout) bindings[2]
            , (TPFontableTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The view was already found by mapBindings, so its tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called only after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
