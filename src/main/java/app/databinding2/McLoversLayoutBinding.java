/*
 * Concrete binding for a layout rooted at a ConstraintLayout with a header, two logo images and a
 * message text. The constructor maps five slots by view id and forwards them to ConstraintBinding.
 * executeBindings just clears the dirty flag, so the flag only records a pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class McLoversLayoutBinding extends ConstraintBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are header 1, phone logo 2, message 3 and the other logo 4, with the root
        // ConstraintLayout at 0.
        sViewsWithIds.put(R.id.header_mc_lovers, 1);
        sViewsWithIds.put(R.id.logo_mc_lovers_phone, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.logo_mc_lovers, 4);
    }

    public long mDirtyFlags = -1L;

    public McLoversLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private McLoversLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 0, 1, 4, 2, 3, so the superclass gets the root, the
        // header, the logo from slot 4, the phone logo and then the message.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[4], (ImageView) bindings[2], (TPFontableTextView) bindings[3]);
        this.rootLayout.setTag(null);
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
