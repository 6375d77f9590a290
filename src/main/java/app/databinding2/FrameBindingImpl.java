/*
 * Concrete binding for a layout whose single bound view is its root FrameLayout. It maps no ids
 * and has no includes, and like the other bindings it registers itself on the root and schedules a
 * first rebind that only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = null;

    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes and a null id map, mapBindings returns a one-slot array holding just
        // the root, so slot 0 is cast to FrameLayout inline.
        super(bindingComponent, root, 0
            , (FrameLayout) mapBindings(bindingComponent, root, 1, includes, viewIdsMap)[0]
            );
        // The root's tag is reset to null now that mapBindings has found it.
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set here; resetting the flags under the lock is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
