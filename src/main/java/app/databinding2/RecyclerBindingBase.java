/*
 * Base binding that exposes one RecyclerView. The subclass passes it in after mapping, and it is
 * stored as a final field once ViewDataBinding's constructor has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final RecyclerView recyclerView;

    // endregion

    // region • Constructors

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    // endregion
}
