/*
 * Binds a screen built from a frame root, a top background view, a sliding-up panel, a highlights
 * container with a view pager and page indicator, and a recycler view. The public constructor maps
 * seven slots by view id. The private one casts them into the superclass fields in the order that
 * superclass expects, then registers the binding on the root and invalidates. There are no
 * expressions, so the three flag methods only set, clear and read mDirtyFlags under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.InterceptableSlidingUpPanelLayout;

public class IxvoTroBinding extends SlidingPanelLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = new SparseIntArray();
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        viewsIndex.put(R.id.ixvotro_top_green_background, 1);
        viewsIndex.put(R.id.ixvotro_sliding_layout, 2);
        viewsIndex.put(R.id.ixvotro_highlights_container, 3);
        viewsIndex.put(R.id.ixvotro_highlights_view_pager, 4);
        viewsIndex.put(R.id.ixvotro_highlights_indicator, 5);
        viewsIndex.put(R.id.ixvotro_recycler_view, 6);
    }

    public IxvoTroBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsIndex));
    }

    private IxvoTroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: slot 3 (the highlights container) goes
        // second and slot 1 (the background, typed only as View) goes last. A view of another type
        // under any mapped id throws ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (LinearLayout)bindings[3], (PageIndicatorView)bindings[5], (ViewPager)bindings[4], (RecyclerView)bindings[6], (InterceptableSlidingUpPanelLayout)bindings[2], (View)bindings[1]);
        this.mDirtyFlags = -1L;
        contentFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag to 1, a non-zero value so hasPendingBindings() reports pending work, and calls requestRebind() outside the
     * lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
