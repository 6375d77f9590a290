package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import a.k.d_2;
import a.k.h.a_2;

/**
 * Binds a layout whose only mapped view is its FrameLayout root. views and includes are both null,
 * so nothing is looked up by id.
 */
public class FrameBinding2 extends FrameBindingBase {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views = null;

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    // endregion

    // region • Constructors

    public FrameBinding2(@NonNull d_2 bindingComponent, @NonNull View root) {
        // A single slot holds the root, read straight from the mapped array, so no private
        // constructor is needed.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, views)[0]);
        this.frame.setTag(null);
        // Keyed tag on the root, kept apart from the plain tag cleared just before.
        root.setTag(a_2.dataBinding, this);
        e();
    }

    // endregion

    // region • ViewDataBinding Impl

    @Override
    public void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void e() {
        // Any non-zero value reads as pending in d().
        synchronized (this) {
            dirtyFlags = 1L;
        }
        f();
    }

    // endregion
}
