/*
 * Base binding for a layout whose only exposed view is a FrameLayout. A subclass maps that view
 * from the inflated tree and passes it in, and the constructor stores it as frame.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final FrameLayout frame;

    // endregion

    // region • Constructors

    public ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

    // endregion
}
