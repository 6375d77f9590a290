/*
 * Abstract binding for the bottom-status layout that LoadingBinding and
 * PointsExperiencesItemBinding include. It holds a status view, a points layout, a trade image and
 * a title, each set once in the constructor; the pointsLayout parameter is stored as pointsView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class PointsItemBaseBinding extends ViewDataBinding {
    public final View statusView;
    public final PointsLayout pointsView;
    public final ImageView tradeImage;
    public final TPFontableTextView titleText;

    public PointsItemBaseBinding(Object bindingComponent, View root, int localFieldCount, View statusView, PointsLayout pointsLayout, ImageView tradeImage, TPFontableTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.pointsView = pointsLayout;
        this.tradeImage = tradeImage;
        this.titleText = titleText;
    }
}
