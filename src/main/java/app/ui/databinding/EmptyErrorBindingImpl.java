/*
 * Binds the empty-state layout: one mapBindings pass fills six slots, slot 0 for the root
 * LinearLayout and slots 1 to 5 for the views listed in viewIdMap. With no variables or includes,
 * the dirty flags only record that a rebind was asked for, and executeBindings just clears them.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class EmptyErrorBindingImpl extends AbstractEmptyErrorBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        bindingIncludes = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.logo, 1);
        viewIdMap.put(ResourceIds.empty_error_text_container, 2);
        viewIdMap.put(ResourceIds.title, 3);
        viewIdMap.put(ResourceIds.description, 4);
        viewIdMap.put(ResourceIds.reload, 5);
    }
    public EmptyErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, bindingIncludes, viewIdMap));
    }

    private EmptyErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order: description is slot 4,
        // rootLayout 0, text container 2, logo 1, reload 5 and title 3.
        super(bindingComponent, root, 0
        , (TPFontableTextView) bindings[4]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[1]
        , (TPFontableTextView) bindings[5]
        , (TPFontableTextView) bindings[3]
        );

        // Removes the layout tag from the root view once it has been collected.
        this.rootLayout.setTag(null);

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
            dirtyFlags = 0;
        }
    }
}
