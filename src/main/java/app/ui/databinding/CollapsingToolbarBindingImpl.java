package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingToolbarBindingImpl extends AbstractCollapsingToolbarBinding  {

    public static final ViewDataBinding.c_2 bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        bindingIncludes = null;

        // Slot 0 is the CollapsingToolbarLayout and the two stubs take slots 1 and 2, so the size
        // is 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.toolbar_content_stub, 1);
        viewIdMap.put(ResourceIds.toolbar_stub, 2);
    }
    public CollapsingToolbarBindingImpl(a.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, bindingIncludes, viewIdMap));
    }

    private CollapsingToolbarBindingImpl(a.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (CollapsingToolbarLayout) bindings[0]
        , new a.k.g_2((ViewStub) bindings[1])
        , new a.k.g_2((ViewStub) bindings[2])
        );

        this.collapsingToolbar.setTag(null);
        // Each stub wrapper gets this binding in its e field.
        this.toolbarContentStub.e = this;
        this.toolbarStub.e = this;

        root.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {

        synchronized(this) {
            // The reset value is 0x1. d() checks only this binding's flags and never looks at the
            // stub bindings.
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

        // Each stub binding is checked for null before b() is called, so a stub without a binding
        // is skipped.
        ViewDataBinding contentBinding = toolbarContentStub.b;
        if (contentBinding != null) {
            contentBinding.b();
        }
        ViewDataBinding toolbarBinding = toolbarStub.b;
        if (toolbarBinding != null) {
            toolbarBinding.b();
        }
    }
}
