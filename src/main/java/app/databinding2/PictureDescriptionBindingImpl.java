/*
 * Binds the picture-and-description layout. Three slots are mapped: the RelativeLayout root in
 * slot 0, the picture in 1 and the description in 2. The constructor then passes them on, tags the
 * root with this binding and asks for a first rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class PictureDescriptionBindingImpl extends PictureDescriptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.picture, 1);
        sViewsWithIds.put(R.id.description, 2);
    }
    public final android.widget.RelativeLayout mboundView0;

    public PictureDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PictureDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the description first, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, 0
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[2]
            , (pt.thingpink.viewsminimal.TPRoundedImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the plain tag is cleared; the keyed dataBinding tag set next is separate.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind rather than running executeBindings here, so hasPendingBindings
        // reports true until that rebind clears the flags.
        requestRebind();
    }

    // true while the dirty flags are set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
