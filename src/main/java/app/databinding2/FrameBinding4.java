package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Single-slot layout whose root FrameLayout is slot 0; there are no includes or ids, so both
 * tables stay null.
 */
public class FrameBinding4 extends FrameBaseBinding {

    public static final ViewDataBinding.c_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public FrameBinding4(a.k.d_2 bindingComponent, View view) {
        // The 1 covers only slot 0, the one element read here.
        super(bindingComponent, view, 0, (FrameLayout) /* frameLayout_0 */ViewDataBinding.a(bindingComponent, view, 1, INCLUDES, VIEW_IDS)[0]);
        this.dirtyFlags = -1;
        this.frameLayout.setTag(null);
        view.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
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
