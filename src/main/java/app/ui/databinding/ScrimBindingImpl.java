package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

import com.google.android.material.internal.ScrimInsetsFrameLayout;

public class ScrimBindingImpl extends AbstractScrimBinding  {

    public static final ViewDataBinding.c_2 bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;

    static {
        bindingIncludes = null;

        // fragment_holder takes slot 1, the ScrimInsetsFrameLayout, and slot 0 is the
        // CoordinatorLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.fragment_holder, 1);
    }
    public ScrimBindingImpl(a.k.d_2 bindingComponent, View root) {
        // Size 2 covers slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, bindingIncludes, viewIdMap));
    }

    private ScrimBindingImpl(a.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ScrimInsetsFrameLayout) bindings[1]
        );

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];

        // Only the plain tag is cleared here. The keyed tag set on root below is separate and
        // holds this binding.
        this.coordinatorLayout.setTag(null);

        root.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {

        synchronized(this) {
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
