/*
 * Concrete binding for the picture-check-name grid item. The constructor maps four slots by view
 * id, passes the check, name and picture views to GridItemGarveVelBinding, and keeps the root
 * RelativeLayout. The dirty flag only marks that a rebind was asked for.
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
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PictureCheckNameBinding extends GridItemGarveVelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are picture 1, check 2 and name 3, with the root at 0.
        sViewsWithIds.put(R.id.picture, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public PictureCheckNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PictureCheckNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: slot 2 (check) becomes checkMark, slot 3 becomes name
        // and slot 1 becomes picture.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TPFontableTextView) bindings[3],
                (ImageView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // sets it back to zero.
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
