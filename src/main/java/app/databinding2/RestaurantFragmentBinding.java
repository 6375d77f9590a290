/*
 * Abstract binding for a restaurant screen. It exposes a floating filters button and a frame that
 * holds a child fragment, both stored from constructor arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RestaurantFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton filtersFab;
    @NonNull
    public final FrameLayout fragmentHolder;

    /**
     * The subclass passes the button first, from slot 2, and the holder second, from slot 1.
     */
    public RestaurantFragmentBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton filtersFab, @NonNull FrameLayout fragmentHolder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.filtersFab = filtersFab;
        this.fragmentHolder = fragmentHolder;
    }
}
