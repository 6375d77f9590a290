/*
 * Concrete binding for the counter toolbar. Five ids map to slots 1 to 5 of a six-slot array, and
 * the root, which is the Toolbar itself, fills slot 0. The constructor casts the slots into the
 * base order, tags the root with this binding and marks it dirty. executeBindings has no variables
 * to apply and only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ToolbarCounterBindingImpl extends ToolbarCounterBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar_group, 1);
        VIEW_IDS.put(R.id.toolbar_title, 2);
        VIEW_IDS.put(R.id.toolbar_indicator, 3);
        VIEW_IDS.put(R.id.toolbar_indicator_index, 4);
        VIEW_IDS.put(R.id.toolbar_indicator_total, 5);
    }

    public ToolbarCounterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the Toolbar at 0, then toolbar_group, title, indicator, index and total at 1
        // to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private ToolbarCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title text comes from slot 2 but is the last argument, because the base order puts
        // it after the two counter texts.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TPFontableTextView) bindings[4]
                , (TPFontableTextView) bindings[5]
                , (TPFontableTextView) bindings[2]
        );
        // toolbar is the inherited field that the super call sets from slot 0.
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
