/*
 * Holds the views of a product details layout for a subclass that maps them: a scroll container
 * with a pull-zoom scroll view, title and description text, nutritional labels and layout, an
 * allergens list with its labels, and two spacers. The constructor takes sixteen views in a fixed
 * order and stores each in the public final field of the same name, so the fields are set once and
 * never change.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.mcdonalds.android.widget.StickyNestedScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ProductDetailsContentBinding extends ViewDataBinding {
    /**
     * A RecyclerView shows no items until an adapter is attached; this class only keeps the
     * reference.
     */
    public final RecyclerView allergens;
    public final TPFontableTextView allergensLabel;
    public final RelativeLayout allergensLayout;
    public final TPFontableTextView containsAllergensLabel;
    public final TPFontableTextView description;
    public final TPFontableTextView mayContainsAllergensLabel;
    public final TPFontableTextView nutritionalConsumptionInfoLabel;
    public final TPFontableTextView nutritionalInfoLabel;
    public final LinearLayout nutritionalInfoLayout;
    public final TPFontableTextView nutritionalInfoNotesLabel;
    public final PullZoomScrollView productDetailsScrollView;
    public final TPFontableTextView relatedProducts;
    /**
     * In the subclass this receives slot 0, the layout's root, while productDetailsScrollView
     * receives slot 1 from within the root's tree.
     */
    public final StickyNestedScrollView scrollView;
    public final Space space1;
    public final Space space2;
    public final TPFontableTextView title;

    /**
     * Arguments are matched by position, so swapping two of the same type, such as the Space
     * spacers, still compiles but stores the wrong view.
     */
    public ProductDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView allergens
        , TPFontableTextView allergensLabel
        , RelativeLayout allergensLayout
        , TPFontableTextView containsAllergensLabel
        , TPFontableTextView description
        , TPFontableTextView mayContainsAllergensLabel
        , TPFontableTextView nutritionalConsumptionInfoLabel
        , TPFontableTextView nutritionalInfoLabel
        , LinearLayout nutritionalInfoLayout
        , TPFontableTextView nutritionalInfoNotesLabel
        , PullZoomScrollView productDetailsScrollView
        , TPFontableTextView relatedProducts
        , StickyNestedScrollView scrollView
        , Space space1
        , Space space2
        , TPFontableTextView title
    ) {
        // Passing 0 from the subclass means the base class tracks no observable fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.allergens = allergens;
        this.allergensLabel = allergensLabel;
        this.allergensLayout = allergensLayout;
        this.containsAllergensLabel = containsAllergensLabel;
        this.description = description;
        this.mayContainsAllergensLabel = mayContainsAllergensLabel;
        this.nutritionalConsumptionInfoLabel = nutritionalConsumptionInfoLabel;
        this.nutritionalInfoLabel = nutritionalInfoLabel;
        this.nutritionalInfoLayout = nutritionalInfoLayout;
        this.nutritionalInfoNotesLabel = nutritionalInfoNotesLabel;
        this.productDetailsScrollView = productDetailsScrollView;
        this.relatedProducts = relatedProducts;
        this.scrollView = scrollView;
        this.space1 = space1;
        this.space2 = space2;
        this.title = title;
    }

}
