/*
 * Builds the dialog buttons binding by mapping the layout into three slots: the RelativeLayout
 * root in slot 0, and cancel and OK in slots 1 and 2 by id. No expressions are bound, so the dirty
 * flag only tracks that a rebind was requested. invalidateAll sets it and schedules the rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ResourceIds;

public class DialogButtonsBindingImpl extends DialogButtonsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ResourceIds.cancel_button, 1);
        viewIdMap.put(ResourceIds.ok_button, 2);
    }
    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    @SuppressLint("Range")
    private DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass's parameters: slot 1 becomes
        // cancelButton, slot 0 buttonsLayout and slot 2 okButton.
        super(bindingComponent, root, 0
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[2]
            );
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressLint("Range")
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
