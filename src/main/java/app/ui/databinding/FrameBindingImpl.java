package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends AbstractFrameBinding  {

    public static final ViewDataBinding.c_2 bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        // With no includes and no id map, the single slot holds only the frame.
        bindingIncludes = null;

        viewIdMap = null;
    }
    public FrameBindingImpl(a.k.d_2 bindingComponent, View root) {
        // Size 1 gives only slot 0, which must be a FrameLayout or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
        , (FrameLayout) ViewDataBinding.a(bindingComponent, root, 1, bindingIncludes, viewIdMap)[0]
        );

        this.frame.setTag(null);

        root.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {

        synchronized(this) {
            // There are no includes, so the reset touches only this binding's own flags, here 0x1.
            dirtyFlags = 0x1L;
        }

        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void a() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
