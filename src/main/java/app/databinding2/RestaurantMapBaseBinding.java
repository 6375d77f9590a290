/*
 * Abstract binding base for a map layout that keeps a my-location image and a view pager as public
 * fields and forwards the component, root view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class RestaurantMapBaseBinding extends ViewDataBinding {

    public final ImageView mapMyLocation;

    public final ViewPager mapViewPager;

    public RestaurantMapBaseBinding(Object dataBinding, View view, int fieldCount, FrameLayout mapFragmentHolder, ImageView mapMyLocation, ViewPager mapViewPager) {
        super(dataBinding, view, fieldCount);
        this.mapMyLocation = mapMyLocation;
        this.mapViewPager = mapViewPager;
    }
}
