/*
 * Concrete binding for the first registration terms screen that also owns a nested binding for an
 * included input layout. mapBindings fills five slots, and INCLUDES puts the included layout's
 * binding in slot 2. The constructor hands slots 2 to 4 to the base class and keeps the scroll
 * view and the inner layout itself. Invalidating, checking for pending work and executing are each
 * forwarded to inputLayout as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CheckableTextView;

public class FirstRegisterTermsBinding extends RegisterMobileBaseBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        INCLUDES = new IncludedLayouts(5);
        // Inside the view in slot 1, the included common_single_input_layout gets its binding
        // placed in slot 2.
        INCLUDES.setIncludes(1, new String[]{"common_single_input_layout"}, new int[]{2}, new int[]{R.layout.common_single_input_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.activity_first_register_terms_and_conditions, 3);
        VIEW_IDS.put(R.id.focus_holder, 4);
    }

    public FirstRegisterTermsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in INCLUDES and VIEW_IDS.
    private FirstRegisterTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CheckableTextView) bindings[3]
                , (SendCodeBinding) bindings[2]
                , (View) bindings[4]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Executes the included binding after this one's flag is cleared, so one rebind covers
        // both.
        executeBindingsOn(inputLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too. This returns true when either this flag
        // or the included binding reports work.
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than 1. Any non-zero value makes hasPendingBindings report
            // work.
            dirtyFlags = 2;
        }
        inputLayout.invalidateAll();
        requestRebind();
    }

}
