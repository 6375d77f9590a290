/*
 * Abstract binding for a trade points item that exposes an image, a points layout, a title and the
 * root view. Its static inflate() creates the concrete binding from trade_points_item_layout using
 * the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class TradePointsItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final PointsLayout pointsLayout;
    public final TPFontableTextView titleText;
    /**
     * Holds the same View that is passed to ViewDataBinding as root, so callers can reach it as a
     * field.
     */
    public final View root;

    public TradePointsItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout layout, ImageView imageView, PointsLayout pointsLayout, TPFontableTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.pointsLayout = pointsLayout;
        this.titleText = titleText;
        this.root = root;
    }

    public static TradePointsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if that layout maps to another binding class.
        return (TradePointsItemBinding)inflateInternal(inflater, R.layout.trade_points_item_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
