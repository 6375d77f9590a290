/*
 * Base binding for a progress layout that exposes its RelativeLayout root as rootLayout.
 * Subclasses pass the root and then the ProgressBar after mapping the views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public ProgressBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , RelativeLayout rootLayout
        , ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
