/*
 * Maps a three-slot tree, a root container with two text views, into the base class and tracks one
 * dirty flag. No expressions are bound, so executeBindings only clears the flag and
 * hasPendingBindings only checks it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class LinkTextBindingImpl extends LinkTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the invalidateAll() call at the end of construction sets it to 1. executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        // txtText fills slot 1 and txtLink fills slot 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtText, 1);
        sViewsWithIds.put(R.id.txtLink, 2);
    }

    public LinkTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private LinkTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (txtLink) becomes legalLinkText and slot 1 (txtText) becomes legalText, so the
        // swapped indexes match the ids.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (TPFontableTextView) bindings[2], (TPFontableTextView) bindings[1]);
        // The root's mapping tag is cleared, then this binding is stored under the data-binding
        // key so that bind() can find it later.
        this.legalContainer.setTag(null);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
