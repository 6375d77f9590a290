package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ListItemRestaurantBindingImpl extends ListItemRestaurantBinding {

    /**
     * Four slots: 0 is the root info container, 1 the partial_restaurant_info include, 2 the
     * divider, 3 the opening info text.
     */
    public static final ViewDataBinding.c_2 sIncludes = new ViewDataBinding.c_2(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sIncludes.a(0, new String[]{"partial_restaurant_info"}, new int[]{1}, new int[]{R.layout.partial_restaurant_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.txtOpeningInfo, 3);
    }

    public ListItemRestaurantBindingImpl(a.k.d_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private ListItemRestaurantBindingImpl(a.k.d_2 bindingComponent, View view, Object[] bindings) {
        // The 1 passed here pairs with the 2 that e() sets, since 2 = 1 << 1. Slot 1 is cast to
        // ScheduleItemBinding, so the include must inflate to that type.
        super(bindingComponent, view, 1, (View) bindings[2], (ScheduleItemBinding) bindings[1], (RelativeLayout) bindings[0], (TPFontableTextView) bindings[3]);
        this.infoContainer.setTag(null);
        view.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.partialInfo.b();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.partialInfo.d()) {
            return true;
        }
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            // Set before the include is reset and before f() runs.
            this.mDirtyFlags = 2;
        }
        this.partialInfo.e();
        f();
    }
}
