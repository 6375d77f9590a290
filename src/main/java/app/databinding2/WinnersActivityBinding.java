/*
 * Holds a page indicator and a ViewPager for a subclass that maps them; the indicator argument
 * becomes tabs and pager becomes viewPager, and bind resolves an inflated winners_activity view to
 * this type using the default component.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CustomTitlePageIndicator;

import pt.mcdonalds.R;

public abstract class WinnersActivityBinding extends ViewDataBinding {
    public final CustomTitlePageIndicator tabs;
    public final ViewPager viewPager;

    public WinnersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitlePageIndicator indicator
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = indicator;
        this.viewPager = pager;
    }


    public static WinnersActivityBinding bind(View root) {
        return (WinnersActivityBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.winners_activity);
    }

}
