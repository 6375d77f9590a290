/*
 * Abstract binding for a toolbar that shows a title and an index-of-total counter. It exposes the
 * toolbar, the counter container, both counter texts and the title, and bind attaches it to an
 * inflated view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ToolbarCounterBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final TPFontableTextView indicatorIndex;
    @NonNull
    public final TPFontableTextView indicatorTotal;
    @NonNull
    public final TPFontableTextView title;

    /**
     * The Toolbar passed first is the root view of the layout, from slot 0.
     */
    public ToolbarCounterBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarGroup, @NonNull LinearLayout indicator, @NonNull TPFontableTextView indicatorIndex, @NonNull TPFontableTextView indicatorTotal, @NonNull TPFontableTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.indicator = indicator;
        this.indicatorIndex = indicatorIndex;
        this.indicatorTotal = indicatorTotal;
        this.title = title;
    }

    /**
     * Binds an existing view tree for common_toolbar_right_side_counter through the default
     * component. The cast needs that layout's binding to extend this class.
     */
    @NonNull
    public static ToolbarCounterBinding bind(@NonNull View root) {
        return (ToolbarCounterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.common_toolbar_right_side_counter);
    }
}
