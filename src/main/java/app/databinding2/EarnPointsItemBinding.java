/*
 * Abstract binding for the earn_points_list_item_layout row. It holds the row's PointsLayout and
 * title text view as public final fields, and inflateItem creates a new row view together with its
 * binding from a LayoutInflater.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class EarnPointsItemBinding extends ViewDataBinding {
    public final PointsLayout pointsLayout;
    public final TPFontableTextView title;

    public EarnPointsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PointsLayout pointsLayout, TPFontableTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsLayout = pointsLayout;
        this.title = title;
    }

    /**
     * inflateInternal inflates earn_points_list_item_layout with the default binding component and
     * returns its binding, cast to this type. When attachToParent is true the inflated root is
     * added to parent.
     */
    public static EarnPointsItemBinding inflateItem(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return (EarnPointsItemBinding) inflateInternal(layoutInflater, R.layout.earn_points_list_item_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
