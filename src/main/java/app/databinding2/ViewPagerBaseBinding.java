/*
 * Abstract binding whose only view field, a SyncViewPager, is set once in the constructor;
 * SyncViewPagerBinding passes it from slot 0 of its mapped array.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.SyncViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {
    public final SyncViewPager viewPager;

    public ViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, SyncViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
