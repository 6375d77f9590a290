/*
 * Concrete binding for a toolbar content layout with a picture and a background shadow view. The
 * constructor maps three slots by id, forwards the picture and the shadow to
 * VoucherDetailsToolbarContentBinding, and keeps the root RelativeLayout. The dirty flag only
 * records that a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;

public class PictureToolbarBinding extends VoucherDetailsToolbarContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the picture and slot 2 is the shadow view. Slot 0 is the root, so the mapped
        // array needs three entries.
        sViewsWithIds.put(R.id.picture, 1);
        sViewsWithIds.put(R.id.toolbar_background_shadow, 2);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public PictureToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PictureToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the library's dataBinding tag lets DataBindingUtil find it
        // from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
