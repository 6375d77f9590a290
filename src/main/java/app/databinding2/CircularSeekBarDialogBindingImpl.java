/*
 * Builds a CircularSeekBarBinding from an inflated dialog view. mapBindings walks the hierarchy
 * into six slots, using the include table and id map built in the static block. The private
 * constructor casts each slot to its view type. The dirty-flag methods pass every invalidate,
 * pending check and execute on to the included control-buttons binding, so the two stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class CircularSeekBarDialogBindingImpl extends CircularSeekBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 is the included layout's binding, and 2 to 5
        // are the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 0 and its binding goes into slot 1, which
        // matches the DialogControlButtonsBinding cast in the constructor.
        sIncludes.setIncludes(0, new String[] { "dialog_control_buttons" },
            new int[] { 1 }, new int[] { R.layout.dialog_control_buttons });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_group, 2);
        sViewsWithIds.put(R.id.circular_seekbar_group, 3);
        sViewsWithIds.put(R.id.circular_seekbar, 4);
        sViewsWithIds.put(R.id.circular_seekbar_time, 5);
    }
    public final android.widget.RelativeLayout mboundView0;

    public CircularSeekBarDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CircularSeekBarDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so bit 0 belongs to it and the refresh bit set in invalidateAll() becomes 0x2.
        super(bindingComponent, root, 1
            , (pt.mcdonalds.android.widget.CircularSeekBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[5]
            , (DialogControlButtonsBinding) bindings[1]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks this binding and the included one as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh of the dialog also
        // rebinds its control buttons.
        dialogControlButtons.invalidateAll();
        requestRebind();
    }

    // true while this binding or the included one is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogControlButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // clears the dirty flags, then runs the included binding
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flags are cleared;
        // this binding writes no view values itself.
        executeBindingsOn(dialogControlButtons);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
