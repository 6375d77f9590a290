/*
 * Concrete binding for the second registration step. Eighteen ids map to slots 1 to 18 of a
 * nineteen-slot array, and slot 0 holds the root scroll view. The constructor casts each slot into
 * the base constructor's parameter list. The warning stub is registered with this binding so its
 * layout can be bound once inflated, and executeBindings runs that inner binding when it is
 * present. No variables are bound, so the dirty flag only tracks whether invalidateAll has run
 * since the last execution.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CustomTextInputLayout;
import pt.mcdonalds.android.widget.HintSpinner;
import pt.mcdonalds.android.widget.LoadingTextView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class RegisterSecondStepBindingImpl extends RegisterSecondStepBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The constructor reads these same slot numbers. Renumbering a slot or adding one needs
        // the same change in the cast list and in the 19 passed to mapBindings.
        VIEW_IDS.put(R.id.warningStub, 1);
        VIEW_IDS.put(R.id.register_inputs_container, 2);
        VIEW_IDS.put(R.id.register_name, 3);
        VIEW_IDS.put(R.id.register_birthdate, 4);
        VIEW_IDS.put(R.id.register_birthdate_label, 5);
        VIEW_IDS.put(R.id.register_birthdate_year, 6);
        VIEW_IDS.put(R.id.register_birthdate_month, 7);
        VIEW_IDS.put(R.id.register_birthdate_day, 8);
        VIEW_IDS.put(R.id.register_email, 9);
        VIEW_IDS.put(R.id.register_guardian_email, 10);
        VIEW_IDS.put(R.id.register_password, 11);
        VIEW_IDS.put(R.id.register_password_complexity_requirements, 12);
        VIEW_IDS.put(R.id.register_redeem_code, 13);
        VIEW_IDS.put(R.id.register_allow_send_button_group, 14);
        VIEW_IDS.put(R.id.register_allow_use_of_info, 15);
        VIEW_IDS.put(R.id.register_button, 16);
        VIEW_IDS.put(R.id.register_bottom_space, 17);
        VIEW_IDS.put(R.id.focus_holder, 18);
    }

    public RegisterSecondStepBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 for the root scroll view and 1 to 18 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private RegisterSecondStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not VIEW_IDS. The ViewStub from slot 1 is
        // passed wrapped in ViewStubProxy rather than as a plain view.
        super(bindingComponent, root, 0
                , (View) bindings[18]
                , (RelativeLayout) bindings[14]
                , (TPFontableTextView) bindings[15]
                , (RelativeLayout) bindings[4]
                , (HintSpinner) bindings[8]
                , (TPFontableTextView) bindings[5]
                , (HintSpinner) bindings[7]
                , (HintSpinner) bindings[6]
                , (Space) bindings[17]
                , (LoadingTextView) bindings[16]
                , (CustomTextInputLayout) bindings[9]
                , (NestedScrollView) bindings[0]
                , (CustomTextInputLayout) bindings[10]
                , (LinearLayout) bindings[2]
                , (CustomTextInputLayout) bindings[3]
                , (CustomTextInputLayout) bindings[11]
                , (TPFontableTextView) bindings[12]
                , (CustomTextInputLayout) bindings[13]
                , new ViewStubProxy((ViewStub) bindings[1])
        );
        // The base constructor assigns scrollView from slot 0, so this line must follow the super
        // call.
        this.scrollView.setTag(null);
        // Gives the proxy this binding as its container, which the proxy needs before the stub
        // inflates and its layout gets bound.
        this.warningStub.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The nested call runs only when warningStub.getBinding() is non-null. Otherwise the rebind just
        // clears the flags.
        if (warningStub.getBinding() != null) {
            executeBindingsOn(this.warningStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending state comes from this binding's flag alone. For example, it is true right after
        // construction because invalidateAll set the flag to 1.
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
            // The flag goes to 1 before requestRebind, so a rebind scheduled from here sees work
            // pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
