/*
 * Binds the empty/error layout variant without a reload view into LinearContentBindingBase. Five
 * slots are mapped, with the root LinearLayout in slot 0 and the logo, text container, title and
 * description in slots 1 to 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class EmptyErrorTextBindingImpl extends LinearContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.empty_error_text_container, 2);
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public EmptyErrorTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, one more than the highest id index (4, description).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyErrorTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: description (4), root container (0), text
        // container (2), logo (1), title (3). The two text views share a type, so swapping slots 3
        // and 4 would compile unnoticed.
        super(bindingComponent, root, 0
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[3]
            );
        emptyErrorContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields (count 0 passed to super), bit 0 is the refresh-all flag.
                mDirtyFlags = 0x1L;
        }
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
