/*
 * Binds the password change layout. Six slots are mapped: a NestedScrollView root in slot 0, and
 * the warning label, old and new password inputs, save button and focus holder in slots 1 to 5.
 * The private constructor then hands them to PasswordChangeBinding, tags the root and marks the
 * binding dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public class PasswordChangeBindingImpl extends PasswordChangeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_warning_label, 1);
        sViewsWithIds.put(R.id.old_password_text, 2);
        sViewsWithIds.put(R.id.new_password_text, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.focus_holder, 5);
    }
    public final androidx.core.widget.NestedScrollView mboundView0;

    public PasswordChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: focus holder (5), new password (3), old password
        // (2), save button (4), warning label (1). The two CustomTextInputLayout slots could be
        // swapped without a compile error.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (pt.mcdonalds.android.widget.CustomTextInputLayout) bindings[3]
            , (pt.mcdonalds.android.widget.CustomTextInputLayout) bindings[2]
            , (pt.mcdonalds.android.widget.LoadingTextView) bindings[4]
            , (pt.thingpink.viewsminimal.TPFontableTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the refresh-all flag, because the binding has no local fields.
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
