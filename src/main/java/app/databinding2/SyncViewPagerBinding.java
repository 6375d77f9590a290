package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import a.k.d_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.SyncViewPager;

public class SyncViewPagerBinding extends ViewPagerBaseBinding {
    public static final ViewDataBinding.c_2 includes = null;
    public static final SparseIntArray viewsIndex = null;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    /**
     * Single-view layout: the root is the SyncViewPager, so one slot suffices and both statics
     * stay null.
     */
    public SyncViewPagerBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0, (SyncViewPager)a(bindingComponent, root, 1, includes, viewsIndex)[0]);
        this.mDirtyFlags = -1L;
        viewPager.setTag(null);
        root.setTag(a_2.dataBinding, this);
        this.e();
    }

    @Override
    public void a() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * A synchronized read that matches the writes in a() and e(); any non-zero flag means pending.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.f();
    }
}
