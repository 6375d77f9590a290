/*
 * Binds a data-protection screen made of three button groups under a LinearLayout root; each group
 * is a LinearLayout with a title and a description text view. The public constructor maps the view
 * hierarchy into ten slots. The private one casts them into DataProtectionBindingBase's fields,
 * tags the root with this binding and marks it dirty. executeBindings then only clears the flags,
 * because nothing is written to the views here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class DataProtectionBindingImpl extends DataProtectionBindingBase {

    /**
     * There are no included layouts, so mapBindings receives null for that table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.data_protection_forget_button, 1);
        sViewsWithIds.put(R.id.data_protection_forget_button_title, 2);
        sViewsWithIds.put(R.id.data_protection_forget_button_description, 3);
        sViewsWithIds.put(R.id.data_protection_export_button, 4);
        sViewsWithIds.put(R.id.data_protection_export_button_title, 5);
        sViewsWithIds.put(R.id.data_protection_export_button_description, 6);
        sViewsWithIds.put(R.id.data_protection_port_button, 7);
        sViewsWithIds.put(R.id.data_protection_port_button_title, 8);
        sViewsWithIds.put(R.id.data_protection_port_button_description, 9);
    }
    public final android.widget.LinearLayout mboundView0;

    public DataProtectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, and the id map fills 1 to 9 in three runs of button, title and
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DataProtectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the export group (slots
        // 4, 6, 5), then forget (1, 3, 2), then port (7, 9, 8), with description before title in
        // each. Swapping two text-view slots would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[6]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[3]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[9]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
