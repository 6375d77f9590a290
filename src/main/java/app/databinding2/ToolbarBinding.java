/*
 * Concrete binding for the toolbar layout. One id maps the title to slot 1, and the toolbar itself
 * is the root at slot 0; the constructor casts both into the base fields. A dirty flag, set by
 * invalidateAll and cleared by executeBindings, drives hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ToolbarBinding extends ToolbarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Only the title needs an id entry; the root is taken as slot 0.
        VIEW_IDS.put(R.id.toolbar_title, 1);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The toolbar is the root view, so the base field toolbar and the layout root are the same
        // object.
        super(bindingComponent, view, 0, (Toolbar) /* toolbar_0 */objects[0], (TPFontableTextView) /* toolbarTitle_1 */objects[1]);
        this.dirtyFlags = -1;
        // Clears the root's plain tag once mapping is done.
        this.toolbar.setTag(null);
        // Registers this binding under the library's dataBinding tag so it can be found from the
        // root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report true until executeBindings() sets it back to 0.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view values are set.
            this.dirtyFlags = 0;
        }
    }
}
