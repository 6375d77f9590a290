/*
 * Abstract binding for the winners list layout, holding its RecyclerView.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.R;

public abstract class WinnersFragmentBinding extends ViewDataBinding {

	public final RecyclerView winnersList;

	public WinnersFragmentBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final RecyclerView winnersList
	) {
		super(bindingComponent, view, localFieldCount);
		this.winnersList = winnersList;
	}

	/**
	 * Looks up the binding for an already inflated winners_fragment view with the default
	 * component and casts it to this type.
	 */
	public static WinnersFragmentBinding bind(final View view) {
		return (WinnersFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.winners_fragment);
	}

}
