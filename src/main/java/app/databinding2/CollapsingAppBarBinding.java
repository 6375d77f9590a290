package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import a.k.d_2;
import a.k.g_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;

/**
 * Slot 0 is the BlockingCoordinatorLayout root and slot 1 the RelativeLayout; the error handler
 * include fills slot 2, and indexed ids fill 3 to 8.
 */
public class CollapsingAppBarBinding extends CollapsingAppBarLayoutBinding {
    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(9);
    public static final SparseIntArray viewsIndex;
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // The first argument 1 places the include inside the slot-1 RelativeLayout; its binding
        // lands in slot 2.
        includes.a(1, new String[]{"fragment_common_error_handler"}, new int[]{2}, new int[]{R.layout.fragment_common_error_handler});
        viewsIndex = new SparseIntArray();
        viewsIndex.put(R.id.window_background, 3);
        viewsIndex.put(R.id.appbar_layout, 4);
        viewsIndex.put(R.id.collapsing_toolbar, 5);
        viewsIndex.put(R.id.toolbar_content_stub, 6);
        viewsIndex.put(R.id.toolbar_stub, 7);
        viewsIndex.put(R.id.overlay_content, 8);
    }

    public CollapsingAppBarBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 9, includes, viewsIndex));
    }

    private CollapsingAppBarBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7 and 8 hold ViewStubs, each wrapped in a g_2 before reaching the superclass.
        super(bindingComponent, root, 1, (AppBarLayout)bindings[4], (CollapsingToolbarLayout)bindings[5], (ViewFlipperContentBinding)bindings[2], new g_2((ViewStub)bindings[8]), (BlockingCoordinatorLayout)bindings[0], new g_2((ViewStub)bindings[6]), new g_2((ViewStub)bindings[7]), (ImageView)bindings[3]);
        this.mDirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout)bindings[1];
        this.rootLayout = layout;
        layout.setTag(null);
        // The stubs report back to this binding once inflated
        overlayContent.e = this;
        coordinatorLayout.setTag(null);
        toolbarContentStub.e = this;
        toolbarStub.e = this;
        root.setTag(a_2.dataBinding, this);
        this.e();
    }

    /**
     * Order: own flags, then the include, then any stub bindings; a stub that is not yet inflated
     * is skipped.
     */
    @Override
    public void a() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        super.includedLayout.b();
        // Stubs only hold a binding after they have been inflated
        ViewDataBinding stubBinding = overlayContent.b;
        if (stubBinding != null) {
            stubBinding.b();
        }

        stubBinding = toolbarContentStub.b;
        if (stubBinding != null) {
            stubBinding.b();
        }

        stubBinding = toolbarStub.b;
        if (stubBinding != null) {
            stubBinding.b();
        }

    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included layout is
        return super.includedLayout.d();
    }

    /**
     * Only the include is marked pending here; stub bindings are left as they are.
     */
    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        super.includedLayout.e();
        this.f();
    }
}
