package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ServicesListBindingImpl extends ServicesListBinding {

    public static final ViewDataBinding.c_2 sIncludes = null;
    /**
     * Both tables are null because there are no includes and no id lookups. Only one slot is
     * mapped: the root RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public ServicesListBindingImpl(a.k.d_2 bindingComponent, View view) {
        // Slot 0 is taken straight from the mapped array, so no private constructor is needed.
        super(bindingComponent, view, 0, (RecyclerView) ViewDataBinding.a(bindingComponent, view, 1, sIncludes, sViewsWithIds)[0]);
        this.recyclerView.setTag(null);
        view.setTag(a.k.h.a_2.dataBinding, this);
        // Replaces the initial -1 with 1 once the view is tagged.
        e();
    }

    @Override
    public void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }
}
