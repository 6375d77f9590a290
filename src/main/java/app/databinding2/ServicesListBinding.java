/*
 * Typed holder for a layout made of a single RecyclerView, passed in by a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServicesListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ServicesListBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
