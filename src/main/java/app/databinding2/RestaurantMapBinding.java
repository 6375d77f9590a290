package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pt.mcdonalds.R;

/**
 * Four slots: 0 is the root, 1 the fragment holder, 2 the my-location image, 3 the view pager.
 */
public class RestaurantMapBinding extends RestaurantMapBaseBinding {

    public static final ViewDataBinding.c_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.restaurant_map_fragment_holder, 1);
        VIEW_IDS.put(R.id.restaurant_map_fragment_my_location, 2);
        VIEW_IDS.put(R.id.restaurant_map_view_pager, 3);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public RestaurantMapBinding(a.k.d_2 bindingComponent, View view) {
        // The 4 is one past slot 3, the highest slot read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private RestaurantMapBinding(a.k.d_2 bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (FrameLayout) /* mapFragmentHolder_0 */objects[1], (ImageView) /* mapMyLocation_1 */objects[2], (ViewPager) /* mapViewPager_2 */objects[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                // Any nonzero value makes d() report true until a() sets it back to 0.
                this.dirtyFlags = 1;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
