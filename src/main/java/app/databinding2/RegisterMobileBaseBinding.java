/*
 * Abstract binding base for the register-mobile layout that holds a checkable text view, an
 * included SendCodeBinding and a divider as public fields. Its constructor makes this binding the
 * container of the included binding. A static bind helper binds an already inflated view against
 * the register_mobile_fragment layout id.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CheckableTextView;

public abstract class RegisterMobileBaseBinding extends ViewDataBinding {

    public final CheckableTextView checkableText;

    public final SendCodeBinding inputLayout;

    public final View divider;

    public RegisterMobileBaseBinding(Object dataBinding, View view, int fieldCount, CheckableTextView checkableText, SendCodeBinding inputLayout, View divider) {
        super(dataBinding, view, fieldCount);
        this.checkableText = checkableText;
        this.inputLayout = inputLayout;
        // Links the included layout's binding back to this one.
        ViewDataBinding containedBinding = this.inputLayout;
        // A null include is skipped, so no container link is made for it.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.divider = divider;
    }

    /**
     * Uses the library's default component and casts the result, so the view must be bound with
     * this layout.
     */
    public static RegisterMobileBaseBinding bind(View view) {
        return (RegisterMobileBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.register_mobile_fragment);
    }
}
