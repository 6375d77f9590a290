/*
 * Concrete binding for the register-code layout, which wraps a scroll view, a content layout and
 * an included single-input layout whose binding is typed SendCodeBinding. mapBindings fills six
 * slots: the root at 0, the content layout at 1, the include at 2 and three id-mapped views at 3
 * to 5. Each of invalidateAll, hasPendingBindings and executeBindings handles this binding's own
 * dirty flag and then forwards to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class RegisterCodeBinding extends RegisterCodeFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final NestedScrollView scrollView;
    public final RelativeLayout contentLayout;
    public long dirtyFlags;

    static {
        // Six slots, the same count passed to mapBindings.
        ViewDataBinding.IncludedLayouts _includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = _includes;
        // The include sits inside slot 1, the content layout, and its binding goes to slot 2.
        _includes.setIncludes(
            1,
            new String[] {"common_single_input_layout"},
            new int[] {2},
            new int[] {R.layout.common_single_input_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.register_code_resend_label, 3);
        VIEW_IDS.put(R.id.register_code_resend_button, 4);
        VIEW_IDS.put(R.id.focus_holder, 5);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public RegisterCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private RegisterCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // fieldCount 1 gives one observer slot; arguments follow the base order, so slot 4 (resend
        // button) is passed before slot 3 (resend label).
        super(bindingComponent, view, 1, (SendCodeBinding) /* includedLoginCode_0 */objects[2], (View) /* focusHolder_1 */objects[5], (TPFontableTextView) /* registerCodeResendButton_2 */objects[4], (TPFontableTextView) /* registerCodeResendLabel_3 */objects[3]);
        // invalidateAll() below replaces this -1 with 2 before the constructor returns.
        this.dirtyFlags = -1;
        // The root and the content layout are held here because the base class has no fields for
        // them.
        this.scrollView = (NestedScrollView) objects[0];
        this.scrollView.setTag(null);
        this.contentLayout = (RelativeLayout) objects[1];
        this.contentLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 2, like the other bindings that own an include; any nonzero value marks
                // the binding as pending.
                this.dirtyFlags = 2;
        }
        // Invalidating the child here means both parent and child are dirty before requestRebind
        // schedules the pass.
        this.includedLoginCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted after this binding's lock is released, so this thread never holds the parent's
        // lock while it waits on the child.
        if (this.includedLoginCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run only after the parent's flag has been cleared.
        executeBindingsOn(this.includedLoginCode);
    }
}
