package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import a.k.d_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding2 extends RecyclerViewBaseBinding {
    public static final ViewDataBinding.c_2 includes = null;
    public static final SparseIntArray viewsIndex = null;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    /**
     * Single-view layout: the root is the RecyclerView, so one slot suffices and both statics stay
     * null.
     */
    public RecyclerViewBinding2(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0, (RecyclerView)a(bindingComponent, root, 1, includes, viewsIndex)[0]);
        this.mDirtyFlags = -1L;
        recyclerView.setTag(null);
        root.setTag(a_2.dataBinding, this);
        this.e();
    }

    @Override
    public void a() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the pending flag to 1 and calls f() once the lock is released.
     */
    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.f();
    }
}
