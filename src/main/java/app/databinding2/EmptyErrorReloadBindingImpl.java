/*
 * Binds the empty/error layout variant that has a reload text view. Six slots are mapped: the root
 * LinearLayout in slot 0 becomes emptyErrorContainer, and the logo, text container, title,
 * description and reload views fill slots 1 to 5.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class EmptyErrorReloadBindingImpl extends EmptyErrorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.empty_error_text_container, 2);
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.reload, 5);
    }

    public EmptyErrorReloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, because the highest mapped index is 5 (reload).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyErrorReloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows EmptyErrorBinding's parameters: description (4), container (0), text
        // container (2), logo (1), reload (5), title (3).
        super(bindingComponent, root, 0
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[5]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[3]
            );
        // emptyErrorContainer is the root from slot 0, so this clears the root's plain tag before
        // the binding is stored on it.
        emptyErrorContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
