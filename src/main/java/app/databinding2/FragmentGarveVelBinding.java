/*
 * Typed holder for the fragment_happy_meal layout that keeps a reference to its partnership button
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PartnershipButtonView;

public abstract class FragmentGarveVelBinding extends ViewDataBinding {

    public final PartnershipButtonView partnershipButton;

    public FragmentGarveVelBinding(Object obj, View view, int i, PartnershipButtonView partnershipButton, FrameLayout fragmentHolder) {
        super(obj, view, i);
        this.partnershipButton = partnershipButton;
    }

    public static FragmentGarveVelBinding bind(View view) {
        // Returns the binding already on the view, or creates one from fragment_happy_meal. The
        // cast needs that id to map to this class.
        return (FragmentGarveVelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_happy_meal);
    }
}
