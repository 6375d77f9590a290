/*
 * Abstract binding that pairs an included points-status binding with a loading text view. The
 * constructor registers the include as contained when it is non-null, and bind() attaches a
 * binding to a view that is already inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.LoadingTextView;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public final PointsItemBaseBinding pointsLayout;
    public final LoadingTextView loadingText;

    public LoadingBaseBinding(Object bindingComponent, View root, int localFieldCount, PointsItemBaseBinding includedLayout, LoadingTextView loadingText) {
        super(bindingComponent, root, localFieldCount);
        this.pointsLayout = includedLayout;
        // Link the included layout back to this binding
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }

        this.loadingText = loadingText;
    }

    public static LoadingBaseBinding bind(View view) {
        // Resolves the binding for experiences_overlay_layout with the default component; the cast
        // throws ClassCastException if the binding created for that layout is not a
        // LoadingBaseBinding.
        return (LoadingBaseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.experiences_overlay_layout);
    }
}
