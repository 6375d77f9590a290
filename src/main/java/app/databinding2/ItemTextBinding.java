/*
 * Binds a layout whose root is a single text view: with no id table, mapBindings fills one slot,
 * index 0, which is cast and handed to the parent. The root is then tagged with this binding, and
 * dirtyFlags tracks pending rebinds under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class ItemTextBinding extends LabelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0

, ((TPFontableTextView)mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0])
        );
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flags is the whole rebind; no view value is written here.
            dirtyFlags = 0;
        }
    }
}
