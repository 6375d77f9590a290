/*
 * Concrete binding for the main navigation layout. The constructor maps the view tree into five
 * slots by view id, hands the divider, the two frames and the bottom navigation to the superclass,
 * and keeps slot 0 as rootLayout. executeBindings only clears the dirty flag, so the flag just
 * records that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import pt.mcdonalds.R;

public class MainContentLayoutBinding extends MainNavigationLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are frame_content 1, frame_below_bar_content 2, divider 3 and navigation 4,
        // with index 0 the root view, so the constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.frame_content, 1);
        sViewsWithIds.put(R.id.frame_below_bar_content, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.navigation, 4);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public MainContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the frame below the bar, ends up in the superclass field partnershipBanner, and
        // slot 4 ends up in bottomNavigation.
        super(bindingComponent, root, 0, (View) bindings[3], (FrameLayout) bindings[2],
                (FrameLayout) bindings[1], (AHBottomNavigation) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
