/*
 * Binds a layout made of one text view. mapBindings returns a single slot, which is cast and
 * passed to TextLayoutBinding; the binding then registers itself on the root and invalidates. The
 * flag methods only set, clear and read mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class StickyTextBinding extends TextLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = null;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    public StickyTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TPFontableTextView)mapBindings(bindingComponent, root, 1, includes, viewsIndex)[0]);
        this.mDirtyFlags = -1L;
        // Unlike the other bindings here, which set the tag to null, this one leaves the string
        // sticky as the text view's tag once mapBindings has read the binding tag.
        textView.setTag("sticky");
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
