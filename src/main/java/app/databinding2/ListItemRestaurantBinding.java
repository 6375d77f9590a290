/*
 * Typed holder for one restaurant list row: a divider, an included ScheduleItemBinding, the row
 * container and an opening-info text. The constructor links the include so that this binding
 * drives its rebinds, and inflate builds a new row through the data-binding inflater.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ListItemRestaurantBinding extends ViewDataBinding {

    public final View divider;
    public final ScheduleItemBinding partialInfo;
    public final RelativeLayout infoContainer;
    public final TPFontableTextView openingInfoText;

    public ListItemRestaurantBinding(Object obj, View view, int i, View divider, ScheduleItemBinding partialInfo, RelativeLayout infoContainer, TPFontableTextView openingInfoText) {
        super(obj, view, i);
        this.divider = divider;
        this.partialInfo = partialInfo;
        // make this binding the parent of the included one
        ViewDataBinding partialInfoBinding = this.partialInfo;
        // A null include is skipped. Otherwise it becomes contained and hands its rebind requests
        // up to this binding.
        if (partialInfoBinding != null) {
            setContainedBinding(partialInfoBinding);
        }
        this.infoContainer = infoContainer;
        this.openingInfoText = openingInfoText;
    }

    /**
     * With attachToParent false, the parent only supplies layout params, and the caller adds the
     * row itself.
     */
    public static ListItemRestaurantBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ListItemRestaurantBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_restaurant, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
