/*
 * Abstract binding for the fragment_happy_meal_pager layout. It holds the included toolbar's
 * binding, a ViewPager, a picture ImageView and a toolbar shadow view. The toolbar binding is
 * registered as contained by this one, and bindView attaches a binding to an already inflated
 * root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;

public abstract class GarveVelPagerBinding extends ViewDataBinding {
    public final ToolbarBaseBinding toolbarBinding;
    public final ViewPager pager;
    public final ImageView picture;
    public final View toolbarBackgroundShadow;

    public GarveVelPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBaseBinding toolbar, ImageView logo, ViewPager pager, ImageView picture, View toolbarBackgroundShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbar;
        // setContainedBinding runs only for a non-null toolbar binding, so a null argument leaves
        // toolbarBinding null and unregistered.
        if (this.toolbarBinding != null) {
            // the included toolbar binding is contained by this one
            setContainedBinding(this.toolbarBinding);
        }
        this.pager = pager;
        this.picture = picture;
        this.toolbarBackgroundShadow = toolbarBackgroundShadow;
    }

    /**
     * bind checks viewRoot against fragment_happy_meal_pager and returns its binding. If that
     * binding is of another class, the cast throws ClassCastException.
     */
    public static GarveVelPagerBinding bindView(View viewRoot) {
        return (GarveVelPagerBinding) bind(DataBindingUtil.getDefaultComponent(), viewRoot, R.layout.fragment_happy_meal_pager);
    }
}
