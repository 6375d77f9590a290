/*
 * Abstract binding base whose only view field is an included SendCodeBinding; the constructor
 * stores it and registers this binding as its container.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleInputBaseBinding extends ViewDataBinding {

    public final SendCodeBinding inputLayout;

    public SingleInputBaseBinding(Object dataBinding, View view, int fieldCount, SendCodeBinding inputLayout) {
        super(dataBinding, view, fieldCount);
        this.inputLayout = inputLayout;
        // Links the included layout's binding back to this one.
        ViewDataBinding containedBinding = this.inputLayout;
        // A null include is skipped, leaving no container link.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
    }
}
