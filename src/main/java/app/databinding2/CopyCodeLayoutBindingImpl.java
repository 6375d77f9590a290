/*
 * Maps the copy_code_layout tree into three slots and hands them to the base class. It keeps a
 * dirty flag that only records whether a rebind is pending. The layout has no includes, and
 * executeBindings does nothing but clear the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class CopyCodeLayoutBindingImpl extends CopyCodeLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the invalidateAll() call at the end of construction sets it to 1. executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, and the views with these ids fill slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code, 1);
        sViewsWithIds.put(R.id.copy_label, 2);
    }

    public CopyCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private CopyCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes codeText, slot 0 (the root) becomes codeContainer and slot 2 becomes
        // copyLabel. The 0 is the local field count given to the base class.
        super(bindingComponent, view, 0, (TPFontableTextView) bindings[1], (RelativeLayout) bindings[0], (TPFontableTextView) bindings[2]);
        // Clears the root's plain tag, which the mapping used to find it, before this binding is
        // stored under the data-binding key.
        this.codeContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no observed fields, bit 0 is the only flag, so 1 marks the whole layout dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
