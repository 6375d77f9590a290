/*
 * Abstract binding for the fragment_list layout that exposes its RecyclerView. bindView attaches
 * the binding to an already inflated root using the default binding component.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;

public abstract class ListFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up or creates the binding for viewRoot with the fragment_list layout id and casts it
     * to ListFragmentBinding.
     */
    public static ListFragmentBinding bindView(View viewRoot) {
        return (ListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), viewRoot, R.layout.fragment_list);
    }
}
