/*
 * Abstract binding whose only view field, a RecyclerView, is set once in the constructor;
 * CitySearchFiltersBindingImpl supplies it from its single slot.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
