package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only view field is the FrameLayout a subclass passes in.
 */
public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameBaseBinding(Object dataBinding, View view, int fieldCount, FrameLayout frameLayout) {
        super(dataBinding, view, fieldCount);
        this.frameLayout = frameLayout;
    }
}
