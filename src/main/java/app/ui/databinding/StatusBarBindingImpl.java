package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

public class StatusBarBindingImpl extends AbstractStatusBarBinding  {

    public static final ViewDataBinding.c_2 bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        bindingIncludes = null;

        viewIdMap = new SparseIntArray();
        // The mapped views use slots 1 to 3 and slot 0 is rootLayout, hence size 4.
        viewIdMap.put(ResourceIds.frame_under_status_bar_content, 1);
        viewIdMap.put(ResourceIds.frame_below_status_bar_content, 2);
        viewIdMap.put(ResourceIds.common_frame_below_content, 3);
    }
    public StatusBarBindingImpl(a.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, bindingIncludes, viewIdMap));
    }

    private StatusBarBindingImpl(a.k.d_2 bindingComponent, View root, Object[] bindings) {
        // Arguments go 3, 2, 1 (stub, below-frame, under-frame), the reverse of slot order.
        super(bindingComponent, root, 0
        , new a.k.g_2((ViewStub) bindings[3])
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        );

        // The stub wrapper gets this binding in e before rootLayout is assigned.
        this.commonFrameBelowContent.e = this;
        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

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
        // This is null when the stub has no binding, and then nothing more is done.
        ViewDataBinding belowContentBinding = commonFrameBelowContent.b;
        if (belowContentBinding != null) {
            belowContentBinding.b();
        }
    }
}
