/*
 * Typed holder for the activity_guardian_change layout's views: an included input binding and a
 * focus-holding view, which a subclass supplies from a mapped view tree.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;

public abstract class ActivityGuardianChangeBinding extends ViewDataBinding {

    public final SendCodeBinding commonInput;
    public final View focusHolder;

    public ActivityGuardianChangeBinding(Object obj, View view, int i, SendCodeBinding commonInput, View focusHolder) {
        super(obj, view, i);
        this.commonInput = commonInput;
        // make this binding the parent of the included one
        ViewDataBinding commonInputBinding = this.commonInput;
        // A null include is skipped. A present one is registered as contained, so its rebind
        // requests are handed up to this binding.
        if (commonInputBinding != null) {
            setContainedBinding(commonInputBinding);
        }
        this.focusHolder = focusHolder;
    }

    public static ActivityGuardianChangeBinding bind(View view) {
        return (ActivityGuardianChangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guardian_change);
    }
}
