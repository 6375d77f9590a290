/*
 * Holds the frame layout view of a data-bound layout as a public final field and passes the
 * binding component, root view and field count up to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFiltersBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public ActivityFiltersBinding(Object dataBinding, View view, int fieldCount, FrameLayout frameLayout) {
        super(dataBinding, view, fieldCount);
        this.frameLayout = frameLayout;
    }
}
