/*
 * Base binding for a network error layout that exposes its root LinearLayout as rootLayout.
 * Subclasses pass the views they found in the constructor's fixed order, description first and
 * title last.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class NetworkErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public NetworkErrorLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TPFontableTextView description
        , ImageView logo
        , LinearLayout rootLayout
        , LinearLayout networkErrorTextContainer
        , TPFontableTextView reload
        , TPFontableTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
