/*
 * Binds a collapsing app bar screen. It has a coordinator root with a relative layout, an app bar
 * with a collapsing toolbar, three view stubs, a background image and an included error-handler
 * layout. The constructor casts the nine mapped slots into superclass fields, wraps the stubs,
 * registers itself on the root and invalidates. executeBindings() clears its flag, then runs
 * pending bindings on the include and on each stub that has been inflated. hasPendingBindings()
 * and invalidateAll() cover the include but not the stubs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;

public class CollapsingAppBarBinding extends CollapsingAppBarLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewsIndex;
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // The include found inside slot 1 (the RelativeLayout) is inflated from
        // fragment_common_error_handler into slot 2, which the constructor casts to
        // ViewFlipperContentBinding. The IncludedLayouts is sized 9 like the array from
        // mapBindings.
        includes.setIncludes(1, new String[]{"fragment_common_error_handler"}, new int[]{2}, new int[]{R.layout.fragment_common_error_handler});
        viewsIndex = new SparseIntArray();
        viewsIndex.put(R.id.window_background, 3);
        viewsIndex.put(R.id.appbar_layout, 4);
        viewsIndex.put(R.id.collapsing_toolbar, 5);
        viewsIndex.put(R.id.toolbar_content_stub, 6);
        viewsIndex.put(R.id.toolbar_stub, 7);
        viewsIndex.put(R.id.overlay_content, 8);
    }

    public CollapsingAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsIndex));
    }

    private CollapsingAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7 and 8 hold ViewStubs, each wrapped in a ViewStubProxy before reaching the superclass.
        super(bindingComponent, root, 1, (AppBarLayout)bindings[4], (CollapsingToolbarLayout)bindings[5], (ViewFlipperContentBinding)bindings[2], new ViewStubProxy((ViewStub)bindings[8]), (BlockingCoordinatorLayout)bindings[0], new ViewStubProxy((ViewStub)bindings[6]), new ViewStubProxy((ViewStub)bindings[7]), (ImageView)bindings[3]);
        this.mDirtyFlags = -1L;
        // Slot 1 has no superclass field, so it is kept here as rootLayout and its binding tag is
        // cleared.
        RelativeLayout layout = (RelativeLayout)bindings[1];
        this.rootLayout = layout;
        layout.setTag(null);
        // The stubs report back to this binding once inflated
        overlayContent.setContainingBinding(this);
        coordinatorLayout.setTag(null);
        toolbarContentStub.setContainingBinding(this);
        toolbarStub.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // executeBindingsOn() runs the include's pending bindings now instead of waiting for a
        // rebind of its own.
        executeBindingsOn(super.includedLayout);
        // Stubs only hold a binding after they have been inflated
        ViewDataBinding stubBinding = overlayContent.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }

        stubBinding = toolbarContentStub.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }

        stubBinding = toolbarStub.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included layout is
        return super.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The include is invalidated before requestRebind(), so the coming executeBindings() finds
        // it dirty too; the stubs are not invalidated here.
        super.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
